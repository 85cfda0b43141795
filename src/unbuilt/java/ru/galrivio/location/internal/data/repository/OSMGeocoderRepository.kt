package ru.galrivio.location.internal.data.repository

import B3.i
import Dc.a_2
import Wb.A_2
import Wb.B_2
import a8.n_2
import android.content.res.Resources
import app.logging.b_2
import kotlinx.coroutines.delay
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.data.OSMService
import ru.galrivio.location.internal.data.mapper.toPlacemark
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs

/**
 * Spaces requests to OpenStreetMap at least one second apart
 */
class OSMGeocoderRepository {

    private var date: LocalDateTime? = null
    private val service: OSMService by lazy {
        val loggingInterceptor = b_2()
        loggingInterceptor.b = 3

        val httpClientBuilder = A_2()
        httpClientBuilder.c.add(loggingInterceptor)
        val httpClient = B_2(httpClientBuilder)

        val retrofitBuilder = i(1)
        retrofitBuilder.i("https://nominatim.openstreetmap.org")
        (retrofitBuilder.e as ArrayList<Any?>).add(a_2(n_2()))
        retrofitBuilder.c = httpClient
        retrofitBuilder.k().q(OSMService::class.java) as OSMService
    }

    suspend fun reverseGeocoding(latitude: Double, longitude: Double, locale: Locale): Result<IPlacemark> {
        // If the previous request started less than 1000 ms ago, waits out the rest. For example,
        // 300 ms ago gives a 700 ms delay. With abs, a timestamp 200 ms in the future gives 1200
        // ms.
        date?.let {
            val timeBetween = ChronoUnit.MILLIS.between(it, LocalDateTime.now())
            if (abs(timeBetween) < 1000) delay(1000 - timeBetween)
        }
        // Stamped after the wait and before the call, even if the call then fails.
        date = LocalDateTime.now()
        // getOrElse unwraps the nested Result, so anything thrown by the request becomes a
        // failure.
        return runCatching {
            service.reverse(lat = latitude, lon = longitude, language = locale.language)
        }.map {
            Result.success(it.toPlacemark())
        }.getOrElse { Result.failure(it) }
    }

    suspend fun searchLocation(query: String, locale: Locale): Result<List<IPlacemark>> {
        date?.let {
            val timeBetween = ChronoUnit.MILLIS.between(it, LocalDateTime.now())
            if (abs(timeBetween) < 1000) delay(1000 - timeBetween)
        }
        date = LocalDateTime.now()
        return runCatching {
            service.search(city = query, language = locale.language)
        }.map { result ->
            val dto = result
                .filter {
                    // Only "place" entries count. If none remain, a NotFoundException failure is
                    // returned.
                    it.mClass == "place"
                }
                .map {
                    it.toPlacemark()
                }
            dto.takeIf { it.isNotEmpty() }?.let { Result.success(it) }
                ?: Result.failure(Resources.NotFoundException("Not found city by name"))
        }.getOrElse { Result.failure(it) }
    }
}
