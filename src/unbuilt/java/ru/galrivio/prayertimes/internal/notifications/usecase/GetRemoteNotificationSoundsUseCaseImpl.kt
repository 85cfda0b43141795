/*
 * Loads the remotely hosted notification sounds through a Retrofit NotificationService and
 * publishes the outcome as a StateFlow that moves from Loading to Success or Failed. execute
 * starts at most one load at a time on a background scope. getSounds only exposes the flow, so
 * callers observe it and call execute to start or repeat a load.
 */
package ru.galrivio.prayertimes.internal.notifications.usecase

import android.content.Context
import com.google.gson.Gson
import java.net.UnknownHostException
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
import ru.galrivio.prayertimes.api.models.NotificationSoundResult
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase
import ru.galrivio.prayertimes.internal.notifications.mapper.toDomain
import ru.galrivio.prayertimes.internal.notifications.service.NotificationService

internal class GetRemoteNotificationSoundsUseCaseImpl(
    private val context: Context,
) : GetRemoteNotificationSoundsUsecase {

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val _sounds: MutableStateFlow<NotificationSoundResult> = MutableStateFlow(NotificationSoundResult.Loading)
    private val sounds: StateFlow<NotificationSoundResult> = _sounds
    /**
     * Built lazily on the first fetch. It is an OkHttp client with a 10 MiB response cache in the
     * app cache directory and header-level logging, with Gson converting the response bodies.
     */
    private val notificationService by lazy {
        val cacheSize = 10 * 1024 * 1024
        val cacheDir = context.cacheDir
        val cache = Cache(directory = cacheDir, maxSize = cacheSize.toLong())

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS

        val client = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(interceptor)
            .build()

        val gson = Gson()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://sounds.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
        retrofit.create(NotificationService::class.java)
    }
    private var loadSoundsJob: Job? = null
    /**
     * Counts attempts within one execute call; fetch reads it to decide whether to delay and
     * whether to retry.
     */
    private var tryCount = 0

    override fun execute() {
        // A call made while a load is running is ignored, so it cannot reset tryCount in the
        // middle of retrying.
        if (loadSoundsJob?.isActive == true) return
        tryCount = 0
        loadSoundsJob = coroutineScope.launch(Dispatchers.Default) {
            fetch()
        }
    }

    override fun getSounds(): StateFlow<NotificationSoundResult> = sounds

    private suspend fun fetch() {
        _sounds.value = NotificationSoundResult.Loading
        tryCount++
        if (tryCount > 1) delay(3000)
        runCatching {
            notificationService.getSounds()
        }.onSuccess { response ->
            val domain = response.toDomain()
            _sounds.value = NotificationSoundResult.Success(domain)
        }.onFailure { e ->
            if (tryCount < 3 && e !is UnknownHostException) {
                fetch()
            } else {
                _sounds.value = NotificationSoundResult.Failed
            }
        }
    }
}
