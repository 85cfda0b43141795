/*
 * Downloads a prayer-times params file as a WorkManager coroutine job and installs it as "Params"
 * in the app's files directory. doWork runs on the IO dispatcher. It injects analytics from the
 * SDK component and sends a request through one process-wide OkHttp client with a disk cache. The
 * response is sorted into not modified, error or new content. New content is streamed to a per-run
 * temp file, synced, checked against Content-Length, moved over Params and stamped with the
 * server's Last-Modified time. The companion schedules a daily run near 06:00 local time and
 * one-off runs that queue behind earlier ones.
 */
package ru.galrivio.prayertimes.internal.prayerparams

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.http.toHttpDateOrNull
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import java.io.File
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.TimeUnit
import ru.galrivio.prayertimes.api.PrayerTimeSdk
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl
import ru.galrivio.prayertimes.internal.utils.safeWorkManager

/**
 * Input key IS_BACKGROUND_KEY marks periodic runs. Output key IS_CHANGE_KEY tells the caller
 * whether Params was replaced.
 */
internal class PrayerParamsWorker(
    context: Context,
    parameters: WorkerParameters
) :
    CoroutineWorker(context, parameters) {
    /**
     * The lock is the companion object, so all worker instances build the client at most once and
     * then reuse sharedClient. The first worker's cacheDir holds a 1 * 1024 * 1024 =
     * 1,048,576-byte HTTP cache.
     */
    private val client: OkHttpClient by lazy {
        synchronized(PrayerParamsWorker) {
            sharedClient ?: run {
                val cacheSize = 1 * 1024 * 1024.toLong()

                val interceptor = HttpLoggingInterceptor().apply {
                    // HEADERS logs request and response lines with their headers, but not bodies.
                    level = HttpLoggingInterceptor.Level.HEADERS
                }

                OkHttpClient.Builder()
                    .cache(Cache(applicationContext.cacheDir, cacheSize))
                    .addInterceptor(interceptor)
                    .build()
            }.also { sharedClient = it }
        }
    }

    /**
     * Filled only by component.inject further down in doWork, not by the constructor.
     */
    @Inject
    lateinit var prayerParamsAnalytics: PrayerParamsAnalytics

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // Defaults to false, so one-off requests and any request without input data count as
            // foreground runs.
            val isBackground = inputData.getBoolean(IS_BACKGROUND_KEY, false)
            // Elapsed time in every analytics call is ChronoUnit.SECONDS.between this and now,
            // truncated to whole seconds.
            val statTime = LocalTime.now()
            val component = PrayerTimeSdk.componentRef.get()

            if (component == null) {
                prayerParamsAnalytics.failure(
                    ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                    PrayerParamsWorkerException(
                        "PrayerTimeComponent is not initialized. Call PrayerTimeSdk.init(...) first.",
                        "Unknown"
                    ),
                    isBackground
                )
                return@withContext Result.failure()
            }

            component.inject(this@PrayerParamsWorker)

            // With an explicit identity encoding, OkHttp does not gunzip transparently, so
            // Content-Length describes the same bytes that are written to disk.
            val requestBuilder = Request.Builder()
                .url("https://dl.paramsfiles.example/prayer_times/params_release")
                .header("Accept-Encoding", "identity")
                .apply {
                    // This renders as "max-age=120", so a cached copy up to two minutes old can be
                    // served without a network call. That is the cache-only branch below.
                    val cacheControl = CacheControl.Builder()
                        .maxAge(120, TimeUnit.SECONDS)
                        .build()
                        .toString()
                    if (cacheControl.isEmpty()) {
                        removeHeader("Cache-Control")
                    } else {
                        header("Cache-Control", cacheControl)
                    }
                }

            // Any throwable from the call, including I/O errors and timeouts, is reported and ends
            // the run with failure.
            val response = try {
                FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build()))
            } catch (t: Throwable) {
                prayerParamsAnalytics.failure(
                    ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                    PrayerParamsWorkerException(t.message ?: t.toString(), t.javaClass.name),
                    isBackground
                )
                return@withContext Result.failure()
            }

            // use closes the response, and with it the body stream, on every return path inside
            // this block.
            response.use {
                // Not modified: either a 304 from the server or served from the cache only
                if (it.networkResponse?.code == 304 ||
                    (it.cacheResponse != null && it.networkResponse == null)
                ) {
                    // Nothing is written here, and the existing Params file and its timestamp stay
                    // as they are.
                    prayerParamsAnalytics.success(
                        false,
                        ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                        isBackground
                    )
                    return@withContext Result.success(workDataOf(IS_CHANGE_KEY to false))
                }

                // A 304 has already returned above, so this catches codes such as 404 or 500.
                if (it.code !in 200..299) {
                    prayerParamsAnalytics.failure(
                        ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                        PrayerParamsWorkerException(
                            "Error download file https://dl.paramsfiles.example/prayer_times/params_release), http status code ${it.code}",
                            HttpException::class.java.name
                        ),
                        isBackground
                    )
                    return@withContext Result.failure()
                }

                val body = it.body
                if (body == null) {
                    prayerParamsAnalytics.failure(
                        ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                        PrayerParamsWorkerException("Response body is null", "Unknown"),
                        isBackground
                    )
                    return@withContext Result.failure()
                }

                // The body goes to a per-run temp file first, so Params is only ever replaced by a
                // fully written file.
                val remoteFile = File(applicationContext.filesDir, "Params")
                // The job's UUID gives a name like "Params.<uuid>.tmp". Because it sits in the
                // same directory as Params, the rename below stays on one filesystem.
                val file = File(applicationContext.filesDir, "Params.$id.tmp")
                // OkHttp returns -1 when the length is unknown, for example with a chunked
                // response.
                val contentLength = body.contentLength()
                try {
                    val copiedLength =
                        file.outputStream().use { out ->
                            val length = body.byteStream().use { input ->
                                input.copyTo(out)
                            }
                            // Flushes the bytes to storage before the rename, so Params cannot end
                            // up naming a file whose data was never written.
                            out.fd.sync()
                            length
                        }
                    // With an unknown length, the mismatch cannot be checked. The event is
                    // reported as a failure, but the file is still installed and the run
                    // continues.
                    if (contentLength < 0) {
                        prayerParamsAnalytics.failure(
                            ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                            PrayerParamsWorkerException(
                                "Error download file https://dl.paramsfiles.example/prayer_times/params_release), http status code ${it.code}, contentLength = $contentLength, copiedLength = $copiedLength",
                                "Unknown"
                            ),
                            isBackground
                        )
                    } else {
                        // For example, Content-Length 5000 with 4096 bytes copied throws here. The
                        // catch below then deletes the temp file and the old Params is kept.
                        if (copiedLength != contentLength) {
                            throw PrayerParamsWorkerException(
                                "Error download file https://dl.paramsfiles.example/prayer_times/params_release), http status code ${it.code}, contentLength = $contentLength, copiedLength = $copiedLength",
                                "Unknown"
                            )
                        }
                    }
                    // REPLACE_EXISTING with ATOMIC_MOVE swaps Params in one step. Readers see
                    // either the old file or the new one.
                    try {
                        Files.move(
                            file.toPath(),
                            remoteFile.toPath(),
                            StandardCopyOption.REPLACE_EXISTING,
                            StandardCopyOption.ATOMIC_MOVE
                        )
                    } catch (t: AtomicMoveNotSupportedException) {
                        // Used when the filesystem cannot rename atomically. The replacement still
                        // happens, but not as one step.
                        Files.move(
                            file.toPath(),
                            remoteFile.toPath(),
                            StandardCopyOption.REPLACE_EXISTING
                        )
                    }
                    // requireNotNull throws if the header is missing or unparseable. Params has
                    // already been replaced at that point, yet the catch reports failure.
                    remoteFile.setLastModified(
                        requireNotNull(it.headers["Last-Modified"]?.toHttpDateOrNull()).time
                    )

                    prayerParamsAnalytics.success(
                        true,
                        ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                        isBackground
                    )
                    // Only periodic runs push the new params into the facade. One-off callers
                    // learn about the change through IS_CHANGE_KEY instead.
                    if (isBackground) {
                        (PrayerTimeSdk.facade() as PrayerTimeFacadeImpl).updateParams("periodic_work_params_updated")
                    }
                    return@withContext Result.success(workDataOf(IS_CHANGE_KEY to true))
                } catch (t: Throwable) {
                    // Removes a partial temp file. After a successful move, nothing is left at
                    // this path.
                    file.delete()
                    prayerParamsAnalytics.failure(
                        ChronoUnit.SECONDS.between(statTime, LocalTime.now()),
                        PrayerParamsWorkerException(t.message ?: t.toString(), t.javaClass.name),
                        isBackground
                    )
                    return@withContext Result.failure()
                }
            }
        }
    }

    companion object {
        /**
         * Boolean output, true only when a new file was installed.
         */
        const val IS_CHANGE_KEY: String = "IS_CHANGE_KEY"
        const val IS_BACKGROUND_KEY = "IS_BACKGROUND_KEY"

        /**
         * Read and written only under synchronized(PrayerParamsWorker) in client, and kept for the
         * life of the process.
         */
        private var sharedClient: OkHttpClient? = null

        /**
         * Aims the first run at the next 06:00 local time. At 05:30 the delay is 30 minutes. At
         * exactly 06:00 or later, "before" is false, so the run moves to tomorrow, 24 hours or
         * more away. After that it repeats daily within a 6-minute flex window, but only while
         * charging and connected.
         */
        fun enqueuePeriodicWork(context: Context) {
            val zone = ZoneId.systemDefault()
            val now = ZonedDateTime.now(zone)

            val nextTimeInZone = now.toLocalDate()
                .atTime(6, 0)
                .atZone(zone)
                .let { firstRunInZone ->
                    if (now.isBefore(firstRunInZone)) {
                        firstRunInZone
                    } else {
                        firstRunInZone.plusDays(1)
                    }
                }
            // Both ends are zoned in the same zone, so a daylight-saving change between now and
            // 06:00 is reflected in the delay.
            val delay = Duration.between(now, nextTimeInZone)

            val periodicWork =
                PeriodicWorkRequestBuilder<PrayerParamsWorker>(
                    repeatInterval = 1,
                    repeatIntervalTimeUnit = TimeUnit.DAYS,
                    flexTimeInterval = 6,
                    flexTimeIntervalTimeUnit = TimeUnit.MINUTES
                )
                    .setInitialDelay(delay.toMillis(), TimeUnit.MILLISECONDS)
                    .setInputData(workDataOf(IS_BACKGROUND_KEY to true))
                    .setConstraints(
                        Constraints(
                            requiredNetworkType = NetworkType.CONNECTED,
                            requiresCharging = true,
                            requiresDeviceIdle = false,
                            requiresBatteryNotLow = false,
                            requiresStorageNotLow = true
                        )
                    )
                    .build()
            // REPLACE cancels any existing periodic chain under this name, so each call restarts
            // the schedule from a freshly computed delay.
            context.safeWorkManager()
                .enqueueUniquePeriodicWork(
                    "prayerparams:periodicwork",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    periodicWork
                )
        }

        /**
         * Unlike the periodic job, this one does not need charging. It needs only a network
         * connection and enough storage.
         */
        fun enqueueWork(context: Context): UUID {
            val prayerParamsWorkRequest =
                OneTimeWorkRequestBuilder<PrayerParamsWorker>()
                    .setInputData(workDataOf(IS_BACKGROUND_KEY to false))
                    .setConstraints(
                        Constraints(
                            requiredNetworkType = NetworkType.CONNECTED,
                            requiresCharging = false,
                            requiresDeviceIdle = false,
                            requiresBatteryNotLow = false,
                            requiresStorageNotLow = true
                        )
                    )
                    .build()

            // With APPEND_OR_REPLACE, this request runs after any pending or running one, so the
            // returned id always belongs to a request that runs.
            context.safeWorkManager().enqueueUniqueWork(
                "prayerparams:work",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                prayerParamsWorkRequest
            )
            // Callers can watch this id in WorkManager to read IS_CHANGE_KEY from the finished
            // run's output.
            return prayerParamsWorkRequest.id
        }
    }
}
