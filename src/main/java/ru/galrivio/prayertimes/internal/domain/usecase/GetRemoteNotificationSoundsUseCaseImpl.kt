/*
 * Fetches the remote sound catalogue on a background scope and publishes its state through a
 * StateFlow that starts at Loading and ends at Success or Failed. execute launches at most one
 * load at a time, and fetch retries itself recursively, sharing tryCount as its attempt counter.
 */
package ru.galrivio.prayertimes.internal.domain.usecase

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import ru.galrivio.prayertimes.api.models.NotificationSoundResult
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase
import ru.galrivio.prayertimes.internal.PrayerTimesEndpoints
import ru.galrivio.prayertimes.internal.data.mapper.toDomain
import ru.galrivio.prayertimes.internal.data.service.PrayerTimesService
import java.net.UnknownHostException

internal class GetRemoteNotificationSoundsUseCaseImpl(private val context: Context): GetRemoteNotificationSoundsUsecase {
    private var loadSoundsJob: Job? = null

    private var tryCount = 0

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _sounds
            = MutableStateFlow<NotificationSoundResult>(NotificationSoundResult.Loading)
    override fun getSounds(): StateFlow<NotificationSoundResult> = _sounds


    /**
     * Built on first use, so the network client is only set up when a load runs; responses share a
     * 50 MiB disk cache.
     */
    private val prayerTimesService by lazy {
        Retrofit.Builder()
            .baseUrl(PrayerTimesEndpoints.soundsBaseUrl(context))
            .client(
                OkHttpClient.Builder()
                    .cache(Cache(context.cacheDir, 50L * 1024L * 1024L))
                    .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create<PrayerTimesService>()
    }

    private suspend fun fetch() {
        _sounds.value = NotificationSoundResult.Loading
        // Attempts are counted across the recursive calls. Attempt 1 runs at once, and attempts 2
        // and 3 each wait 3 s first. A failure at tryCount 3 publishes Failed, so at most three
        // requests are made.
        tryCount++
        if (tryCount > 1) delay(3000L)
        runCatching {
            prayerTimesService.getSounds()
        }.onSuccess {
            _sounds.value = NotificationSoundResult.Success(it.toDomain())
        }.onFailure {
            // A host that cannot be resolved ends the retries at once.
            if (tryCount < 3 && it !is UnknownHostException) {
                fetch()
            } else {
                _sounds.value = NotificationSoundResult.Failed
            }
        }
    }

    override fun execute() {
        // Calls made while a load is still running are ignored; once it finishes, a call starts a
        // fresh load with the counter reset.
        if (loadSoundsJob?.isActive == true) return
        tryCount = 0
        loadSoundsJob = coroutineScope.launch(Dispatchers.IO) {
            fetch()
        }
    }
}
