/*
 * Plays prayer-time notification sounds through one ExoPlayer held by a process-wide singleton.
 * Each play call stops and releases the previous player, then builds a new one. Bundled sound ids
 * get a plain player. Other sounds stream through a disk cache, and a 50 ms polling coroutine
 * reports loading progress until the file is fully cached. pause, resume, stop and release act on
 * whichever player play last created, and clearCache deletes cached files that the given params no
 * longer reference.
 */
package ru.galrivio.prayertimes.internal.domain

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galrivio.prayertimes.api.PrayerTimePlayer
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeNames

@SuppressLint("UnsafeOptInUsageError")
class PrayerTimePlayerImpl private constructor(
    private val applicationContext: Context
): PrayerTimePlayer {

    companion object {
        @Volatile
        private var instance: PrayerTimePlayerImpl? = null

        /**
         * Double-checked locking: only the first caller's context is kept, and later calls ignore
         * their argument.
         */
        fun getInstance(applicationContext: Context): PrayerTimePlayerImpl {
            return instance ?: synchronized(this) {
                instance ?: PrayerTimePlayerImpl(applicationContext).also { instance = it }
            }
        }
    }

    /**
     * With NoOpCacheEvictor, cached sounds stay in filesDir until clearCache removes them. Being
     * lazy, the folder and database open on first remote play or cache check.
     */
    private val cache by lazy {
        SimpleCache(
            applicationContext.filesDir.resolve(
                "prayer_times_notification_sounds",
            ),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(
                applicationContext.applicationContext
            )
        )
    }

    /**
     * Reads are served from the cache when present; otherwise they come over HTTP and are written
     * into the cache as they stream.
     */
    private val cacheDataSourceFactory: CacheDataSource.Factory by lazy {
        val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent("user-agent")
        }
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)

    }

    /**
     * Buffer durations are minimum 300 s and maximum 600 s, with 1500 ms needed to start and 3000
     * ms after a rebuffer. Prioritizing time over size keeps loading toward those durations, so a
     * whole sound can be downloaded and cached.
     */
    private val loadControl by lazy {
        DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(300000, 600000, 1500, 3000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    /**
     * SupervisorJob lets one cancelled or failed job end without cancelling the scope used by
     * later plays.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var adhanPlayingJob: Job? = null
    private var timerJob: Job? = null
    internal var player: ExoPlayer? = null
    private var playerListener: Player.Listener? = null

    /**
     * Metadata has no length until a download has recorded one, so unknown length counts as not
     * cached. Otherwise every byte from 0 to that length must be present.
     */
    private fun hasCached(url: String): Boolean {
        val contentLength = ContentMetadata.getContentLength(cache.getContentMetadata(url))
        return contentLength != C.LENGTH_UNSET.toLong() && cache.isCached(url, 0, contentLength)
    }

    /**
     * Matched against the sound id, not its uri.
     */
    private fun isLocalUrl(url: String): Boolean {
        return when (url) {
            "Default" -> true
            "Mishary_Rashid_Alafasy" -> true
            "Long_Sonar" -> true
            "Muhammad-Nabi" -> true
            else -> false
        }
    }

    private fun playLocalUrl(
        url: String,
        audioAttributes: AudioAttributes,
        finished: () -> Unit
    ) {
        // No cache factory here, so the uri is played directly.
        player = ExoPlayer.Builder(applicationContext).build()
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    finished()
                }
            }
        }
        player?.apply {
            setMediaItem(MediaItem.fromUri(url))
            setAudioAttributes(audioAttributes, false)
            playerListener?.let { addListener(it) }
            prepare()
            playWhenReady = true
        }
    }

    private fun playRemoteUrl(
        url: String,
        audioAttributes: AudioAttributes,
        status: (NotificationSoundPlayStatus) -> Unit,
        finished: () -> Unit = {}
    ) {
        player = ExoPlayer.Builder(applicationContext)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(applicationContext).setDataSourceFactory(cacheDataSourceFactory)
            )
            .setLoadControl(loadControl)
            .build()

        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    finished()
                }
            }
            // Cancelling the polling job keeps a Loading update from arriving after Failure.
            override fun onPlayerError(error: PlaybackException) {
                status(NotificationSoundPlayStatus.Failure)
                timerJob?.cancel()
            }
        }
        player?.apply {
            setMediaSource(
                ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(url))
            )
            setAudioAttributes(audioAttributes, false)
            playerListener?.let { addListener(it) }
            prepare()
            playWhenReady = true
        }
        // A fully cached file reports Success at once and needs no polling.
        if (hasCached(url)) {
            status(NotificationSoundPlayStatus.Success)
        } else {
            // Runs on Main so the player is read on the main thread.
            timerJob = coroutineScope.launch(Dispatchers.Main) {
                delay(50)
                while (true) {
                    val progress = player?.bufferedPercentage
                    // A null player or 100 percent falls through to the cache check. For example,
                    // 42 gives Loading(42), while 100 before the length metadata exists emits
                    // nothing and retries 50 ms later.
                    if (progress in 0..99) {
                        status(NotificationSoundPlayStatus.Loading(progress!!))
                    } else if (hasCached(url)) {
                        status(NotificationSoundPlayStatus.Success)
                        // Cancels this launched job, so the following delay ends the loop.
                        cancel()
                    }
                    delay(50)
                }
            }
        }
    }

    override fun play(
        sound: NotificationSound,
        timeName: TimeNames,
        status: (NotificationSoundPlayStatus) -> Unit,
        finished: () -> Unit,
        attributes: AudioAttributes
    ) {
        // Only one player and listener live at a time; the old listener is detached before
        // release, so its finished callback cannot fire.
        stop()
        player?.release()
        player = null
        when (sound.type) {
            NotificationSoundType.Disabled,
            NotificationSoundType.Silent,
            -> status(NotificationSoundPlayStatus.Success)
            // For times other than Fajr, with a range of [5, 20], the job waits 5000 ms and then
            // seeks to 20000 ms. It reads player after the delay, so it acts on the player created
            // below. A null range throws inside the job.
            NotificationSoundType.Adhan -> {
                if (timeName != TimeNames.FAJR) {
                    adhanPlayingJob = coroutineScope.launch(Dispatchers.Main) {
                        delay((requireNotNull(sound.fajrTimeRange)[0] * 1000).toLong())
                        player?.seekTo((sound.fajrTimeRange[1] * 1000).toLong())
                    }
                }
            }
            NotificationSoundType.Default -> {

            }
            NotificationSoundType.Alarm -> {

            }
        }
        // Without a uri nothing plays. Disabled and Silent have already reported Success, and an
        // Adhan seek job would find player null.
        val uri = sound.uri ?: return
        if (isLocalUrl(sound.id)) {
            playLocalUrl(uri, attributes, finished)
            // Bundled sounds need no download, so Success is reported immediately.
            status(NotificationSoundPlayStatus.Success)
        } else {
            playRemoteUrl(uri, attributes, status, finished)
        }
    }

    /**
     * Only playback is halted, so the position and buffer are kept for resume.
     */
    override fun pause() {
        player?.playWhenReady = false
        player?.isPlaying
    }

    override fun resume() {
        player?.playWhenReady = true
        player?.isPlaying
    }

    /**
     * The player is kept for reuse. Removing the listener first stops finished from firing for a
     * sound that was cut short.
     */
    override fun stop() {
        if (adhanPlayingJob?.isActive == true) {
            adhanPlayingJob?.cancel()
        }
        if (timerJob?.isActive == true) {
            timerJob?.cancel()
        }
        playerListener?.let { player?.removeListener(it) }
        player?.stop()
    }

    /**
     * After this the instance has no player until the next play call builds one.
     */
    override fun release() {
        stop()
        player?.release()
        player = null
    }

    fun changeVolume(volume: Float) {
        player?.apply {
            this.volume = volume
        }
    }

    /**
     * Both the main sound and the prepare sound of each entry count as in use. Every other cache
     * key has all of its spans removed while the cache lock is held.
     */
    fun clearCache(params: Map<TimeNames, NotificationParam>) {
        val usedNotifications = (params.values.map { it.sound.uri } +
                params.values.map { it.prepareNotificationParam.sound.uri })
            .distinct()
        cache.keys.forEach {
            if (it !in usedNotifications) {
                synchronized(cache) {
                    cache.getCachedSpans(it).forEach {
                        cache.removeSpan(it)
                    }
                }
            }
        }
    }
}
