/*
 * Reverse-geocodes coordinates and searches places by text against a Nominatim-style HTTP service,
 * returning results wrapped in Result instead of throwing. Both methods share one timestamp
 * guarded by one mutex, so requests from the same instance start at least a second apart and
 * concurrent callers wait their turn. The Retrofit service is built lazily on first use, with full
 * body logging and Gson parsing.
 */
package ru.galrivio.location.internal.data.repository

import android.content.res.Resources
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.data.OSMService
import ru.galrivio.location.internal.data.mapper.toPlacemark
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs

/**
 * Spaces requests to OpenStreetMap at least one second apart
 */
class OSMGeocoderRepository {

    /**
     * Start time of the previous request from either method; it is null until the first request,
     * which therefore runs without waiting.
     */
    private var date: LocalDateTime? = null
    private val dateMutex = Mutex()
    private val service: OSMService by lazy {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs complete request and response bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.addInterceptor(loggingInterceptor)
        val httpClient = httpClientBuilder.build()

        val retrofitBuilder = Retrofit.Builder()
        // A system property, when set, overrides the default base URL.
        retrofitBuilder.baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
        retrofitBuilder.client(httpClient)
        retrofitBuilder.build().create(OSMService::class.java)
    }

    suspend fun reverseGeocoding(latitude: Double, longitude: Double, locale: Locale): Result<IPlacemark> {
        dateMutex.withLock {
            date?.let {
                // The lock is held across the delay, so callers queue. A request 300 ms after the
                // previous one waits 700 ms, and one 1200 ms after waits not at all. If the clock
                // went back 200 ms, timeBetween is -200 and the wait becomes 1200 ms.
                val timeBetween = ChronoUnit.MILLIS.between(it, LocalDateTime.now())
                if (abs(timeBetween) < 1000) delay(1000 - timeBetween)
            }
            // Stamped after the wait, so the next request measures from this one's actual start.
            date = LocalDateTime.now()
        }
        // getOrElse unwraps the nested Result, so anything thrown by the request or by mapping
        // its answer (Nominatim's {"error": ...} has no address) becomes a failure.
        return runCatching {
            service.reverse(lat = latitude, lon = longitude, acceptLanguage = locale.language)
        }.mapCatching {
            Result.success(it.toPlacemark())
        }.getOrElse { Result.failure(it) }
    }

    suspend fun searchLocation(query: String, locale: Locale): Result<List<IPlacemark>> {
        dateMutex.withLock {
            date?.let {
                val timeBetween = ChronoUnit.MILLIS.between(it, LocalDateTime.now())
                // Same spacing rule as in reverseGeocoding, sharing its timestamp.
                if (abs(timeBetween) < 1000) delay(1000 - timeBetween)
            }
            date = LocalDateTime.now()
        }
        return runCatching {
            service.search(q = query, acceptLanguage = locale.language)
        }.map { result ->
            val dto = result
                .filter {
                    // Only results whose class is place are kept.
                    it.mClass == "place"
                }
                .map {
                    it.toPlacemark()
                }
            // An empty list after filtering, including an empty response, becomes a
            // NotFoundException failure; request errors become failures through runCatching.
            dto.takeIf { it.isNotEmpty() }?.let { Result.success(it) }
                ?: Result.failure(Resources.NotFoundException("Not found city by name"))
        }.getOrElse { Result.failure(it) }
    }

    companion object {
        /**
         * The Nominatim server is a setting (system property); runs and tests point it at this
         * machine, where stubs/nominatim serves /reverse and /search.
         */
        const val BASE_URL_PROPERTY = "osm.base.url"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8090/"
    }
}
