/*
 * Converts a device location or a free-text query into Placemark values by calling the Nominatim
 * HTTP API through a Retrofit service built once per instance. Every public call first goes
 * through awaitRateLimit, which queues callers on a mutex and spaces requests using the shared
 * lastRequestTime. reverse throws OsmException when the response carries an error. search drops
 * rows without usable coordinates, keeps settlements, merges near-duplicate places, ranks them by
 * importance and cuts the list to the limit. Both paths end in toPlacemark, which picks a display
 * name and an address hierarchy and merges in the per-language names.
 */
package ru.galrivio.location.internal.geocoder

import android.location.Location
import android.os.SystemClock
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.Normalizer
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sqrt
import kotlin.time.Duration.Companion.milliseconds
import ru.galrivio.location.api.model.Coordinates
import ru.galrivio.location.api.model.Placemark
import ru.galrivio.location.api.model.PlacemarkLocale
import ru.galrivio.location.internal.geocoder.api.OsmGeocoderApi
import ru.galrivio.location.internal.geocoder.model.OsmPlaceDto

internal class OsmGeocoder : GeocoderApi {
    private val rateLimitMutex = Mutex()
    /**
     * Holds a SystemClock.elapsedRealtime reading for the last request that was let through. It is
     * read and written only under rateLimitMutex.
     */
    private var lastRequestTime = 0L

    private val service: OsmGeocoderApi = run {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // The header interceptor is added first, so every request carries the User-Agent. The
        // logging level is NONE, so the logging interceptor writes nothing.
        val client = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("User-Agent", OSM_USER_AGENT)
                    .build()
                chain.proceed(request)
            })
            .addInterceptor(loggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .baseUrl("https://nominatim.openstreetmap.org")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(client)
            .build()
            .create(OsmGeocoderApi::class.java)
    }

    /** Гарантирует паузу [RATE_LIMIT_MS] между запросами */
    private suspend fun awaitRateLimit() = rateLimitMutex.withLock {
        val elapsed = SystemClock.elapsedRealtime() - lastRequestTime
        // For example, if the last request was let through at 10000 and it is now 10600, elapsed
        // is 600 and the call waits 900 ms.
        if (elapsed < RATE_LIMIT_MS) delay((RATE_LIMIT_MS - elapsed).milliseconds)
        // The timestamp is taken after the delay and while the lock is still held. Queued callers
        // therefore each start at least RATE_LIMIT_MS apart, while the network call itself runs
        // outside the lock.
        lastRequestTime = SystemClock.elapsedRealtime()
    }

    override suspend fun reverse(
        location: Location,
        locale: Locale,
    ): Placemark {
        awaitRateLimit()
        val dto = service.reverse(
            lat = location.latitude,
            lon = location.longitude,
            acceptLanguage = locale.toLanguageTag(),
        )
        // An error field in the body is turned into OsmException. Network or parsing failures from
        // the service call pass through unchanged.
        dto.error?.let { throw OsmException(it) }
        return dto.toPlacemark(locale, isReverse = true)
    }

    override suspend fun search(
        query: String,
        locale: Locale,
        limit: Int,
    ): List<Placemark> {
        awaitRateLimit()
        // The limit is not sent to the service; it is applied locally after filtering. Rows whose
        // lat or lon do not parse are dropped here, so toPlacemark later cannot throw for missing
        // coordinates.
        val results = service.search(
            query = query,
            acceptLanguage = locale.toLanguageTag(),
        ).filter { it.error == null && it.lat?.toDoubleOrNull() != null && it.lon?.toDoubleOrNull() != null }

        val settlements = results.filter { it.isSettlement() }
        val deduplicated = settlements.deduplicate()
        // A missing importance counts as 0.0. The sort is stable, so ties keep the order in which
        // the groups were created.
        val sorted = deduplicated.sortedByDescending { it.importance ?: 0.0 }
        // take returns nothing for 0 and throws for a negative limit.
        val limited = sorted.take(limit)
        return limited.map {
            it.toPlacemark(
                locale = locale,
                isReverse = false,
            )
        }
    }

    // Одно и то же место часто приходит несколько раз; нормализуем имя, сравниваем
    // имя + страна + регион, и если находим другое близко (≤20 км) — оставляем один.
    private fun List<OsmPlaceDto>.deduplicate(): List<OsmPlaceDto> {
        // A group keeps the coordinates of its first member as a fixed anchor, not a centroid.
        // Points can therefore fall within 20 km of each other yet end up in separate groups.
        class Group(val key: List<String>, val lat: Double, val lon: Double) {
            val members = mutableListOf<OsmPlaceDto>()
        }

        val groups = mutableListOf<Group>()

        for (dto in this) {
            val lat = dto.lat?.toDoubleOrNull() ?: continue
            val lon = dto.lon?.toDoubleOrNull() ?: continue
            val key = listOf(
                normalize(dto.name),
                dto.address?.countryCode.orEmpty().lowercase(Locale.ROOT),
                normalize(dto.address?.state ?: dto.address?.province ?: dto.address?.region),
            )
            // The first matching group in creation order wins. Keys must match exactly, and
            // missing parts become empty strings, so two nameless entries with no address near
            // each other merge.
            val existing = groups.firstOrNull { it.key == key &&
                    haversineKm(lat, lon, it.lat, it.lon) <= DEDUP_DISTANCE_KM }
            (existing ?: Group(key, lat, lon).also { groups += it }).members += dto
        }

        //из группы берём лучшую запись: place раньше boundary, relation раньше прочих, затем по важности
        val representativeOrder = compareBy<OsmPlaceDto> {
            // minWith returns the smallest element, so a place node with importance 0.5 beats a
            // boundary relation with 0.8. members is never empty, because each group is created
            // together with its first entry.
            if (it.category == "place") 0 else 1
        }.thenBy { if (it.osmType == "relation") 0 else 1 }
            .thenByDescending { it.importance ?: 0.0 }

        return groups.map { it.members.minWith(representativeOrder) }
    }

    //расстояние между точками по земной поверхности (в километрах)
    private fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val p = PI / 180
        // a is the haversine of the central angle, and the distance is the diameter times
        // asin(√a). For a 1° latitude difference, a = sin²(0.5°) ≈ 7.6e-5, giving about 111 km.
        val a = 0.5 - cos((lat2 - lat1) * p) / 2 +
                cos(lat1 * p) * cos(lat2 * p) * (1 - cos((lon2 - lon1) * p)) / 2
        // 12742 км — диаметр Земли
        return 12742 * asin(sqrt(a))
    }

    // Оставляет поселения и элементы boundary=administrative на уровне поселения.
    private fun OsmPlaceDto.isSettlement(): Boolean {
        if (category == "place" && type in PLACE_TYPES) return true
        // An administrative boundary counts when its address type or its linked_place tag is a
        // settlement type. A null value is not in the set.
        if (category == "boundary" && type == "administrative") {
            if (addressType in PLACE_TYPES) return true
            if (extraTags?.get("linked_place") in PLACE_TYPES) return true
        }
        return false
    }

    // Вариант имени считаем только для двух- и трёхбуквенных языков кроме служебных суффиксов
    private fun localeKey(langCode: String): String? {
        // For example, "en_GB" becomes the tag "en-GB" with language "en", which passes. "alt" is
        // rejected, and so is any language outside 2–3 letters.
        val locale = Locale.forLanguageTag(langCode.replace('_', '-'))
        val language = locale.language.lowercase(Locale.ROOT)
        return if (language.length in 2..3 && language !in NON_LANGUAGE_SUFFIXES) {
            locale.toLanguageTag()
        } else {
            null
        }
    }

    private fun OsmPlaceDto.localizedNames(): Map<String, PlacemarkLocale> {
        return nameDetails
            ?.mapNotNull { (key, value) ->
                if (!key.startsWith(NAME_PREFIX) || value.isBlank()) return@mapNotNull null
                // Keys without the prefix, such as plain "name", are skipped. When two keys give
                // the same tag, toMap keeps the later one.
                val lang = localeKey(key.removePrefix(NAME_PREFIX)) ?: return@mapNotNull null
                lang to PlacemarkLocale(rawName = value)
            }
            ?.toMap()
            .orEmpty()
    }

    private fun OsmPlaceDto.toPlacemark(
        locale: Locale,
        isReverse: Boolean,
    ): Placemark {
        val lat = lat?.toDoubleOrNull()
            ?: throw OsmException("Nominatim: ответ без координат")
        val lon = lon?.toDoubleOrNull()
            ?: throw OsmException("Nominatim: ответ без координат")

        val municipality = c2Locality()
        // The reverse branch uses the object's own name only for a settlement. Otherwise it falls
        // back from municipality through sub-locality and sub-area to region, and the result may
        // be null. Search results are already settlements, so they take the name directly.
        val localeName = if (isReverse) {
            // Собственное имя берём только у поселения, иначе — ближайший доступный уровень адреса
            resolvedName(locale)?.takeIf { isSettlement() } ?: municipality ?: run {
                c2SubLocality() ?: c2SubAdministrativeArea() ?: c2AdministrativeArea()
            }
        } else {
            resolvedName(locale) ?: municipality
        }

        // When a search hit has no city-level address field, its own name fills locality.
        val locality = PlacemarkLocale(
            rawName = localeName,
            country = address?.country,
            administrativeArea = c2AdministrativeArea(),
            subAdministrativeArea = c2SubAdministrativeArea(),
            locality = if (!isReverse && municipality == null) localeName else municipality,
            subLocality = c2SubLocality(),
        )

        // The + replaces any nameDetails entry under locale.language, for example "ru", with the
        // address-bearing locality. Region-tagged keys such as "en-GB" stay separate.
        return Placemark(
            countryCodeAlpha2 = address?.countryCode?.uppercase(Locale.ROOT),
            coordinates = Coordinates(
                latitude = lat,
                longitude = lon,
            ),
            localizedNames = localizedNames() + (locale.language to locality),
            createdAt = Instant.now(),
        )
    }

    /**
     * Only the language is used, so locale ru-RU looks up "name:ru", then "name", then the
     * top-level name.
     */
    private fun OsmPlaceDto.resolvedName(locale: Locale) =
        nameDetails?.get("$NAME_PREFIX${locale.language}") ?: nameDetails?.get("name") ?: name

    //регион: state → province → region
    private fun OsmPlaceDto.c2AdministrativeArea(): String? {
        val a = address ?: return null
        return a.state ?: a.province ?: a.region
    }

    //населённый пункт — первый доступный уровень от города до муниципалитета
    private fun OsmPlaceDto.c2Locality(): String? {
        val a = address ?: return null
        return a.city ?: a.town ?: a.village ?: a.hamlet ?: a.croft ?: a.isolatedDwelling ?: a.municipality
    }

    private fun OsmPlaceDto.c2SubAdministrativeArea(): String? {
        val a = address ?: return null
        // A district is used only when a locality exists.
        return a.county ?: a.stateDistrict
            ?: a.district?.takeIf { c2Locality() != null }
    }

    private fun OsmPlaceDto.c2SubLocality(): String? {
        val a = address ?: return null
        return a.suburb ?: a.cityDistrict ?: a.borough ?: a.neighbourhood ?: a.quarter ?: a.subdivision ?: a.residential
    }

    /**
     * NFKD splits accented letters into a base letter and combining marks, which are then removed,
     * so "Köln" becomes "koln". null becomes "".
     */
    private fun normalize(s: String?): String = Normalizer.normalize(s.orEmpty(), Normalizer.Form.NFKD)
        .replace(COMBINING_MARKS, "").lowercase(Locale.ROOT).trim()

    companion object {
        private const val NAME_PREFIX = "name:"
        private const val RATE_LIMIT_MS = 1_500L
        private const val DEDUP_DISTANCE_KM = 20.0
        private const val OSM_USER_AGENT = "GeoClient/1.0 (https://geoclient.example; contact@geoclient.example)"

        //служебные подписи nameDetails вроде «alt» — не локаль
        private val NON_LANGUAGE_SUFFIXES = setOf("alt")

        private val PLACE_TYPES = setOf(
            "city",
            "town",
            "village",
            "hamlet",
            "municipality",
            "borough",
            "isolated_dwelling",
            "croft",
            "island"
        )

        private val COMBINING_MARKS = Regex("\\p{Mn}+")
    }
}
