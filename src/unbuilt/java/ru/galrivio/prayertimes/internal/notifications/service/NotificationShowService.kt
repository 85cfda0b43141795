/*
 * Runs a foreground service that posts a prayer-time notification from the start intent's extras
 * and, when the sound type, player and ringer mode allow, plays that sound. onStartCommand checks
 * the extras, builds the notification, promotes the service to the foreground, and registers the
 * stop, delete and screen-off receivers before it starts playback. Playback completion, playback
 * failure, the stop button and screen-off all go through finishService, which reposts a silent
 * notification and stops the service. While the sound plays, a coroutine polls the alarm volume
 * and turns volume-key presses into lower, muted or restored playback. The companion's
 * isSoundActive flag is set at each start and cleared on finish and destroy.
 */
package ru.galrivio.prayertimes.internal.notifications.service

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galrivio.prayertimes.R
import ru.galrivio.prayertimes.api.PrayerTimeSdk
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import ru.galrivio.prayertimes.internal.PrayerTimePlayerImpl
import ru.galrivio.prayertimes.internal.notifications.NotificationTimeBundle
import ru.galrivio.prayertimes.internal.notifications.model.TimeNotificationVariant
import ru.galrivio.prayertimes.internal.notifications.presentation.LockScreenActivity
import ru.galrivio.prayertimes.internal.notifications.presentation.util.contentIntent
import ru.galrivio.prayertimes.internal.notifications.presentation.util.getNotificationId
import ru.galrivio.prayertimes.internal.notifications.presentation.util.getTimeNotificationWithoutSound
import ru.galrivio.prayertimes.internal.notifications.presentation.util.iconRes
import ru.galrivio.prayertimes.internal.notifications.presentation.util.shouldShowNotificationScreen
import ru.galrivio.prayertimes.internal.notifications.presentation.util.sound
import ru.galrivio.prayertimes.internal.notifications.presentation.util.subtitle
import ru.galrivio.prayertimes.internal.notifications.presentation.util.time
import ru.galrivio.prayertimes.internal.notifications.presentation.util.timeName
import ru.galrivio.prayertimes.internal.notifications.presentation.util.title
import ru.galrivio.prayertimes.internal.notifications.presentation.util.variant
import ru.galrivio.prayertimes.internal.prayertime.util.toEpochMilli
import unnamed.Logging

/**
 * A client that binds receives this instance through LocalBinder and can call the public handle
 * and finish methods directly.
 */
internal class NotificationShowService : LifecycleService() {
    /**
     * Uses an unsynchronized lazy that is created on first use. finishService is the only place
     * that reads it.
     */
    private val notificationManager by lazy(LazyThreadSafetyMode.NONE) {
        NotificationManagerCompat.from(applicationContext)
    }
    /**
     * First read in onStartCommand on the main thread, before the IO volume watcher that also
     * reads it is launched.
     */
    private val audioManager by lazy(LazyThreadSafetyMode.NONE) {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * One binder per service instance; every bind returns the same object.
     */
    private val binder = LocalBinder()

    /**
     * Stays null until a start gets past the foreground promotion. It is kept so the next start
     * and release() can unregister it.
     */
    private var stopSoundReceiver: BroadcastReceiver? = null
    private var deleteNotificationReceiver: BroadcastReceiver? = null
    private var screenOffReceiver: BroadcastReceiver? = null

    /**
     * Set only in onCreate. If the SDK component is absent it stays uninitialized: canLocalPlay
     * then throws inside runCatching, the sound counts as unplayable, and release() skips it
     * through isInitialized.
     */
    @Inject
    lateinit var player: PrayerTimePlayerImpl

    companion object {
        /**
         * Broadcast by finishLockScreen, limited to this package, whenever the sound or
         * notification is finished.
         */
        const val ACTION_FINISHED_SOUND = "ACTION_FINISHED_SOUND"
        private const val NOTIFICATION_STOP_SOUND_ACTION = "NOTIFICATION_STOP_SOUND_ACTION"
        private const val NOTIFICATION_DELETE_ACTION = "NOTIFICATION_DELETE_ACTION"
        /**
         * Each broadcast PendingIntent has its own request code, so FLAG_UPDATE_CURRENT never
         * mixes up the stop and delete intents.
         */
        private const val NOTIFICATION_STOP_SOUND_REQUEST_CODE = 102002
        private const val NOTIFICATION_DELETE_REQUEST_CODE = 102001
        /**
         * Caps how many nested causes are joined into the sound-failure log line.
         */
        private const val MAX_LOGGED_ERROR_CAUSES = 5

        /**
         * Volatile because it is written from service callbacks and may be read from other
         * threads. Only this class can change it.
         */
        @Volatile
        var isSoundActive: Boolean = false
            private set
    }

    /**
     * Holds the running volume watcher so that a restart or a shown lock screen can cancel it.
     */
    private var handleChangeVolumesJob: Job? = null;
    override fun onBind(intent: Intent): IBinder {
        // LifecycleService needs its super call to dispatch lifecycle events, even though the
        // result is replaced by the local binder.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // The component reference may be null, in which case injection is skipped and player stays
        // uninitialized.
        val injector = PrayerTimeSdk.componentRef.get()
        injector?.inject(this)
    }

    /**
     * Returns false, after stopping this start id, only when Android 12+ refuses a foreground
     * start. Callers must then return without touching receivers or sound.
     */
    private fun tryStartForegroundService(notification: Notification, startId: Int): Boolean {
        // Below API 31 the refusal exception type does not exist, so no catch is attempted there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            startForegroundService(notification)
            return true
        }

        return try {
            startForegroundService(notification)
            true
        } catch (e: ForegroundServiceStartNotAllowedException) {
            Logging.logger.error(e) { "Prayer notification service failed: can not start" }
            stopSelf(startId)
            false
        }
    }

    private fun startForegroundService(notification: Notification) {
        // From API 34 a foreground service type must be passed; media playback is declared here.
        // Both branches use id 1000, so the fallback and the real notification replace each other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                1000,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(
                1000,
                notification
            )
        }
    }

    /**
     * Reads the extras, reports delivery delay, validates them, shows the notification, then
     * either plays the sound or finishes at once. Each failure path returns START_NOT_STICKY after
     * a placeholder foreground start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Each extras read is wrapped so a missing SDK or a malformed bundle yields null instead
        // of crashing.
        val facadeImpl = runCatching { PrayerTimeSdk.facade() as? PrayerTimeFacadeImpl }.getOrNull()
        val bundle = runCatching { intent?.extras }.getOrNull()
        val notificationTime = runCatching { bundle?.time() }.getOrNull()
        val receivedDelaySeconds =
            notificationTime?.let {
                // Delay is now minus the scheduled time, so a notification due at 12:00:00 and
                // received at 12:00:07 reports 7 seconds; a negative value means it arrived early.
                val timeMillis = it.toInstant()
                val now = Instant.now()

                Duration.between(
                    timeMillis,
                    now
                ).seconds.also { seconds ->
                    sendBroadcast(
                        Intent("prayer_time_facade_notification_time_is_received")
                            .putExtra(
                                "prayer_time_notification_delay_seconds",
                                seconds
                            )
                    )
                }
            }
        // Runs before any intent validation, so the facade is updated even for starts that are
        // later rejected.
        facadeImpl?.updateNotification("prayer_notification_service")

        if (intent == null) {
            Logging.logger.warn { "Prayer notification service failed: intent is null, intentAction=${intent?.action}" }
            // Still promotes to the foreground with a placeholder before stopping, so an invalid
            // start never leaves a pending foreground promotion unanswered.
            finishWithBaseNotification(startId)
            return START_NOT_STICKY
        }

        // The non-local return inside run exits onStartCommand itself when extras are missing.
        val bundleIntent = run {
            val extras = intent.extras ?: run {
                Logging.logger.warn { "Prayer notification service failed: extras is null, intentAction=${intent.action}" }
                finishWithBaseNotification(startId)
                return START_NOT_STICKY
            }
            extras
        }
        // A variant that cannot be parsed becomes null and ends the start like missing extras.
        val variant = runCatching { bundleIntent.variant() }.getOrNull() ?: run {
            Logging.logger.warn { "Prayer notification service failed: variant is null, intentAction=${intent.action}" }
            finishWithBaseNotification(startId)
            return START_NOT_STICKY
        }
        // Only TIME and PREPARE_TIME have required-field checks; every other variant goes on
        // unchecked.
        when (variant) {
            TimeNotificationVariant.TIME -> {
                if (!NotificationTimeBundle.hasRequiredParamsForTime(bundleIntent)) {
                    Logging.logger.warn {
                        "Prayer notification service failed: time data is incomplete, extras=${NotificationTimeBundle.logging(bundleIntent)}, intentAction=${intent.action}"
                    }
                    finishWithBaseNotification(startId)
                    return START_NOT_STICKY
                }
            }

            TimeNotificationVariant.PREPARE_TIME -> {
                if (!NotificationTimeBundle.hasRequiredParamsForPrepareTime(bundleIntent)) {
                    Logging.logger.warn {
                        "Prayer notification service failed: prepare time data is incomplete, extras=${NotificationTimeBundle.logging(bundleIntent)}, intentAction=${intent.action}"
                    }
                    finishWithBaseNotification(startId)
                    return START_NOT_STICKY
                }
            }

            else -> {}
        }
        val autonomousSound = bundleIntent.sound()
        // Any exception from the player check is logged and treated as not playable.
        val isSoundPlayable = runCatching { player.canLocalPlay(autonomousSound) }.getOrElse {
            Logging.logger.exception(it)
            false
        }
        // Silent and vibrate ringer modes suppress playback, but the notification is still shown.
        val isRingerModeNormal = audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
        // Default, Alarm and Adhan can play here, but getNotification shows a stop button only for
        // Alarm and Adhan. A Default sound therefore plays with no stop button and no full-screen
        // screen.
        val hasLocalSound = autonomousSound.type in listOf(
            NotificationSoundType.Default,
            NotificationSoundType.Alarm,
            NotificationSoundType.Adhan,
        )
        val hasActiveSound = hasLocalSound && isSoundPlayable && isRingerModeNormal
        // Set before the foreground start. It is cleared again only by finishService or onDestroy.
        isSoundActive = hasActiveSound

        val notification = getNotification(
            bundleIntent,
            isSoundPlayable,
            isRingerModeNormal
        )
        // Receivers and sound start only after the promotion succeeds; a refused start has already
        // been stopped.
        val startedForeground = tryStartForegroundService(notification, startId)
        if (!startedForeground) {
            return START_NOT_STICKY
        }
        // Each register call first unregisters the receiver from a previous start, so repeated
        // starts keep a single receiver of each kind.
        registerStopSoundReceiver(bundleIntent)
        registerDeleteNotifyReceiver()
        registerScreenOffReceiver(bundleIntent)
        Logging.logger.info {
            "Prayer notification service started: soundId=${autonomousSound.id}, soundType=${autonomousSound.type.name}, isPlayableSoundType=$hasLocalSound, isPlayableSound=$isSoundPlayable, ringerModeNormal=$isRingerModeNormal, delay=$receivedDelaySeconds"
        }

        if (hasActiveSound) {
            val timeName = bundleIntent.timeName()

            // The arguments are a status callback, a completion callback that finishes the
            // service, and a third callback that is ignored.
            player.play(
                autonomousSound,
                timeName,
                { status ->
                    when (status) {
                        is NotificationSoundPlayStatus.Failure -> {
                            val error = status.error
                            // Only media3 PlaybackException carries a code name; any other error
                            // is logged as UNKNOWN.
                            val errorCode = (error as? PlaybackException)?.errorCodeName ?: "UNKNOWN"
                            // Walks the cause chain up to five levels. For example, an IOException
                            // caused by a timeout logs as "IOException: msg <-
                            // SocketTimeoutException: msg", and an error with no cause logs
                            // "none".
                            val causes = generateSequence(error.cause) { it.cause }
                                .take(MAX_LOGGED_ERROR_CAUSES)
                                .joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
                                .ifEmpty { "none" }
                            Logging.logger.error(error) {
                                "Prayer notification service sound failed: errorCode=$errorCode, soundId=${autonomousSound.id}, cause=$causes"
                            }
                            finishLockScreen()
                            finishService(bundle = bundleIntent, reason = "sound_failed")
                        }

                        is NotificationSoundPlayStatus.Loading -> Unit

                        NotificationSoundPlayStatus.Success -> {
                            Logging.logger.info { "Prayer notification service sound success" }
                        }

                        NotificationSoundPlayStatus.Start -> {
                            Logging.logger.info { "Prayer notification service sound started" }
                        }
                    }
                },
                {
                    finishLockScreen()
                    finishService(bundle = bundleIntent, reason = "sound_completed")
                },
                { _, _ -> },
            )
            // Copies the ring volume onto the alarm stream without volume UI (flags 0); ring
            // volume 5 makes alarm volume 5. This happens before the watcher reads its baseline.
            audioManager.setStreamVolume(
                AudioManager.STREAM_ALARM,
                audioManager.getStreamVolume(AudioManager.STREAM_RING),
                0
            )
            handleChangeVolumes()
        } else {
            // With no playable sound, the foreground notification is at once replaced by the
            // silent one and the service stops.
            finishService(bundle = bundleIntent, reason = "with_out_sound")
        }

        return START_NOT_STICKY
    }

    // Watches the alarm volume while the sound plays and reacts to the user's volume key presses
    private fun handleChangeVolumes() {
        // Cancelling first keeps at most one watcher polling.
        handleChangeVolumesJob?.cancel()
        // Polls every 300 ms rather than listening for events, so two presses inside one interval
        // count as a single change.
        handleChangeVolumesJob = lifecycleScope.launch(Dispatchers.IO) {
            // The baseline is read before the first delay, so a change made during that first 300
            // ms still counts against it.
            var previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            var isFirstDown = true
            delay(300.milliseconds)
            while (true) {
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
                if (previousVolume != currentVolume) {
                    // The first change decides the mode: raising the volume ends the watcher with
                    // no effect, while lowering it clamps the alarm volume to 3 or 2.
                    if (isFirstDown) {
                        when {
                            currentVolume >= previousVolume -> {
                                return@launch
                            }

                            else -> {
                                handleFirstVolumeDown()
                                // Re-reads after the clamp so the watcher's own volume change is
                                // not taken for a second press.
                                previousVolume =
                                    audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
                                isFirstDown = false
                            }
                        }
                    } else {
                        // After the first press, each further drop mutes the player. Any rise
                        // restores full player volume and ends the watcher. Example: baseline 7,
                        // press down to 6 clamps to 3; down to 2 mutes; up to 3 restores.
                        when {
                            currentVolume < previousVolume -> {
                                handleSecondVolumeDown()
                            }

                            currentVolume >= previousVolume -> {
                                handleVolumeUp()
                                return@launch
                            }
                        }
                        // The baseline follows every later change, so each further press is
                        // compared with the one before it.
                        previousVolume = currentVolume
                    }
                }
                delay(300.milliseconds)
            }
        }
    }

    /**
     * Clamps the alarm stream to 3 if it is above 3, otherwise to 2. A volume of 1 is therefore
     * raised to 2.
     */
    fun handleFirstVolumeDown() {
        val volumeLevel = when {
            audioManager.getStreamVolume(AudioManager.STREAM_ALARM) > 3 -> 3
            else -> 2
        }
        audioManager.setStreamVolume(
            AudioManager.STREAM_ALARM,
            volumeLevel,
            0
        )
    }

    // Mutes the playing sound
    fun handleSecondVolumeDown() {
        // Player volume changes are posted to the main dispatcher from the IO watcher.
        lifecycleScope.launch(Dispatchers.Main) {
            player.changeVolume(0f)
        }
    }

    /**
     * Restores full player volume (1f) after a mute; also called when the first change after
     * muting is a rise.
     */
    fun handleVolumeUp() {
        lifecycleScope.launch(Dispatchers.Main) {
            player.changeVolume(1f)
        }
    }

    /**
     * Stops volume-key handling while the notification screen is visible.
     */
    fun handleShowNotificationScreen() {
        handleChangeVolumesJob?.cancel()
    }

    fun handleHideNotificationScreen() {
        // Restarting re-reads the baseline and resets the first-press state, so earlier presses no
        // longer count.
        handleChangeVolumes()
    }

    /**
     * Builds the custom-layout alarm notification. The stop button and full-screen intent appear
     * only when the ringer is normal, the sound is playable, and the type is Alarm or Adhan.
     */
    private fun getNotification(
        bundle: Bundle,
        isSoundPlayable: Boolean,
        isRingerModeNormal: Boolean,
    ): Notification {
        val title = bundle.title(this)
        val subtitle = bundle.subtitle(resources)

        val hasSound = bundle.sound().type in listOf(NotificationSoundType.Alarm, NotificationSoundType.Adhan)
        val needShowStopSound =
            isRingerModeNormal && hasSound && isSoundPlayable
        val stopSound = getPendingIntent(
            NOTIFICATION_STOP_SOUND_ACTION,
            NOTIFICATION_STOP_SOUND_REQUEST_CODE
        )
        // A full-screen lock screen is offered only when the stop button is shown and
        // shouldShowNotificationScreen allows it.
        val showScreen = if (
            shouldShowNotificationScreen(applicationContext)
            && needShowStopSound
        ) {
            getLockScreenPendingIntent(bundle)
        } else null
        val onDeleteNotify = getPendingIntent(
            NOTIFICATION_DELETE_ACTION,
            NOTIFICATION_DELETE_REQUEST_CODE
        )

        // The collapsed and expanded layouts get the same title, subtitle and stop-button logic,
        // each with its own view ids.
        val smallLayout = RemoteViews(
            packageName,
            R.layout.prayer_notification_content
        ).apply {
            setTextViewText(
                R.id.prayer_notification_title,
                title
            )
            // A null subtitle hides the subtitle view instead of leaving it empty.
            if (subtitle != null) {
                setTextViewText(
                    R.id.prayer_notification_subtitle,
                    subtitle
                )
                setViewVisibility(
                    R.id.prayer_notification_subtitle,
                    View.VISIBLE
                )
            } else {
                setViewVisibility(
                    R.id.prayer_notification_subtitle,
                    View.GONE
                )
            }
            if (needShowStopSound) {
                setViewVisibility(
                    R.id.prayer_notification_stop_sound_btn,
                    View.VISIBLE
                )
                setOnClickPendingIntent(
                    R.id.prayer_notification_stop_sound_btn,
                    stopSound
                )
            } else {
                setViewVisibility(
                    R.id.prayer_notification_stop_sound_btn,
                    View.GONE
                )
            }
        }
        val bigLayout = RemoteViews(
            packageName,
            R.layout.prayer_notification_big_content
        ).apply {
            setTextViewText(
                R.id.prayer_notification_big_title,
                title
            )
            if (subtitle != null) {
                setTextViewText(
                    R.id.prayer_notification_big_subtitle,
                    subtitle
                )

                setViewVisibility(
                    R.id.prayer_notification_big_subtitle,
                    View.VISIBLE
                )
            } else {
                setViewVisibility(
                    R.id.prayer_notification_big_subtitle,
                    View.GONE
                )
            }

            if (needShowStopSound) {
                setViewVisibility(
                    R.id.prayer_notification_big_stop_sound_btn,
                    View.VISIBLE
                )
                setOnClickPendingIntent(
                    R.id.prayer_notification_big_stop_sound_btn,
                    stopSound
                )
            } else {
                setViewVisibility(
                    R.id.prayer_notification_big_stop_sound_btn,
                    View.GONE
                )
            }
        }
        val notification = NotificationCompat.Builder(
            applicationContext,
            "prayer_time_notification_channel_id"
        ).also {
            // The content intent is set only when the bundle provides one.
            bundle.contentIntent()?.let { intent ->
                it.setContentIntent(intent)
            }
            val iconRes = bundle.iconRes(applicationContext)
            it.setSmallIcon(iconRes)
            it.setContentTitle(title)
            if (subtitle != null)
                it.setContentText(subtitle)
            it.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            it.setCustomContentView(smallLayout)
            it.setCustomBigContentView(bigLayout)
            it.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            it.priority = NotificationCompat.PRIORITY_HIGH
            it.setCategory(NotificationCompat.CATEGORY_ALARM)
            // Sorts and labels the notification by the scheduled prayer time, not by the moment it
            // was posted.
            it.setWhen(bundle.time().toEpochMilli())
            // The first value is a delay: wait 1 s, vibrate 1 s, then pause 1 s.
            it.setVibrate(longArrayOf(1000L, 1000L, 1000L))
            it.setAutoCancel(true)
            // Swiping the notification away fires the delete receiver, which stops the service
            // without reposting a silent notification.
            it.setDeleteIntent(onDeleteNotify)
            it.setAllowSystemGeneratedContextualActions(true)
            if (showScreen != null) {
                // The second argument asks for high-priority full-screen handling.
                it.setFullScreenIntent(showScreen, true)
            }
        }.build()
        return notification
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means each new start replaces the extras of the
     * existing lock-screen PendingIntent. CLEAR_TASK with NEW_TASK opens the activity in a fresh
     * task.
     */
    private fun getLockScreenPendingIntent(bundle: Bundle): PendingIntent? {
        val intent = Intent(
            applicationContext,
            LockScreenActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtras(bundle)
        }
        return PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * setPackage limits delivery to this app, matching the non-exported receivers that listen for
     * these actions.
     */
    private fun getPendingIntent(action: String, reqCode: Int): PendingIntent {
        val intent = Intent(action).apply { setPackage(packageName) }
        return PendingIntent.getBroadcast(
            applicationContext,
            reqCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Stops the service through stopSelf, and isSoundActive is then cleared in onDestroy rather
     * than in finishService.
     */
    private fun registerDeleteNotifyReceiver() {
        deleteNotificationReceiver?.let { unregisterReceiver(it) }
        deleteNotificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finishLockScreen()
                stopSelf()
            }
        }
        val filter = IntentFilter(NOTIFICATION_DELETE_ACTION)
        when {
            // RECEIVER_NOT_EXPORTED is passed only from API 33, where that registerReceiver
            // overload with flags is used.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                registerReceiver(deleteNotificationReceiver, filter, RECEIVER_NOT_EXPORTED)
            }

            else -> {
                registerReceiver(deleteNotificationReceiver, filter)
            }
        }
    }

    /**
     * The receiver captures this start's bundle, so its silent notification uses the variant that
     * was started.
     */
    private fun registerStopSoundReceiver(bundle: Bundle) {
        stopSoundReceiver?.let { unregisterReceiver(it) }
        stopSoundReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finishLockScreen()
                finishService(bundle = bundle, reason = "pressed_on_stop_in_notification")
            }
        }
        val filter = IntentFilter(NOTIFICATION_STOP_SOUND_ACTION)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                registerReceiver(stopSoundReceiver, filter, RECEIVER_NOT_EXPORTED)
            }

            else -> {
                registerReceiver(stopSoundReceiver, filter)
            }
        }
    }

    /**
     * Screen-off broadcasts are delivered only to receivers registered at runtime, like this one;
     * turning the screen off ends the sound.
     */
    private fun registerScreenOffReceiver(bundle: Bundle) {
        screenOffReceiver?.let { unregisterReceiver(it) }
        screenOffReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finishLockScreen()
                finishService(bundle = bundle, reason = "screen_off")
            }
        }
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                registerReceiver(screenOffReceiver, filter, RECEIVER_NOT_EXPORTED)
            }

            else -> {
                registerReceiver(screenOffReceiver, filter)
            }
        }
    }

    /**
     * Shows a fixed placeholder so the foreground requirement is met, then stops this start id if
     * the promotion succeeded. It returns START_NOT_STICKY, but callers return their own value.
     */
    private fun finishWithBaseNotification(startId: Int): Int {
        val emptyNotification =
            NotificationCompat.Builder(applicationContext, "prayer_time_notification_channel_id")
                .setContentTitle("Content title")
                .setSmallIcon(R.drawable.icon_notification_fallback)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .build()

        val startedForeground = tryStartForegroundService(emptyNotification, startId)
        if (startedForeground) {
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    /**
     * Public so a bound client can end playback. It reposts the notification without sound under
     * the variant's notification id, clears isSoundActive, and stops the service; the player is
     * released later in onDestroy.
     */
    fun finishService(bundle: Bundle, reason: String) {
        val timeVariant = bundle.variant()
        val notificationId = timeVariant.getNotificationId()
        val notification = getTimeNotificationWithoutSound(this, bundle)
        notificationManager.notify(notificationId, notification)
        Logging.logger.info { "Prayer notification service finished: reason = $reason" }
        isSoundActive = false
        stopSelf()
    }

    /**
     * Tells in-app listeners, such as the lock screen, that the sound has ended.
     */
    private fun finishLockScreen() {
        sendBroadcast(
            Intent(ACTION_FINISHED_SOUND).apply {
                setPackage(packageName)
            }
        )
    }

    /**
     * Releases the player only if injection happened, then unregisters each receiver that was
     * registered.
     */
    private fun release() {
        if (::player.isInitialized) player.release()
        stopSoundReceiver?.let { unregisterReceiver(it) }
        deleteNotificationReceiver?.let { unregisterReceiver(it) }
        screenOffReceiver?.let { unregisterReceiver(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here as well, so paths that stop without finishService, such as deletion or a
        // refused start, still reset the flag.
        isSoundActive = false
        release()
    }

    /**
     * Gives bound clients the live service instance for direct calls within the same process.
     */
    inner class LocalBinder : Binder() {
        fun getService(): NotificationShowService {
            return this@NotificationShowService
        }
    }
}
