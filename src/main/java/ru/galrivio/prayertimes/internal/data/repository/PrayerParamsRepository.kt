package ru.galrivio.prayertimes.internal.data.repository

import android.content.Context
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.prayertimes.internal.PrayerTimesEndpoints
import ru.galrivio.prayertimes.internal.data.model.PrayerParams

/**
 * Prayer params by place: those the params service gave for the place (kept in the
 * SharedPreferences file "PrayerParams"), else PrayerParams.mwl(location).
 */
internal class PrayerParamsRepository(private val context: Context) {

    private val json = Json { ignoreUnknownKeys = true }

    private val preferences by lazy { context.getSharedPreferences("PrayerParams", Context.MODE_PRIVATE) }

    private val client by lazy { OkHttpClient() }

    fun getPrayerParams(location: ILocation): PrayerParams =
        preferences.getString(location.key(), null)
            ?.let { runCatching { json.decodeFromString<PrayerParams>(it) }.getOrNull() }
            ?: PrayerParams.mwl(location)

    /**
     * Asks the params service (GET {params_base_url}/prayer_times/params?latitude=&longitude=) for
     * the place and keeps the answer. A failed request keeps what was there.
     */
    suspend fun updatePrayerParams(location: ILocation) {
        withContext(Dispatchers.IO) {
            val url = "${PrayerTimesEndpoints.paramsBaseUrl(context)}/prayer_times/params".toHttpUrl()
                .newBuilder()
                .addQueryParameter("latitude", location.latitude.toString())
                .addQueryParameter("longitude", location.longitude.toString())
                .build()
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@withContext
                    val body = response.body?.string() ?: return@withContext
                    // Decoded before it is kept, so only params the engine can read are stored.
                    json.decodeFromString<PrayerParams>(body)
                    preferences.edit().putString(location.key(), body).apply()
                }
            } catch (exception: IOException) {
            } catch (exception: SerializationException) {
            } catch (exception: IllegalArgumentException) {
            }
        }
    }

    private fun ILocation.key(): String = String.format(Locale.US, "%.4f,%.4f", latitude, longitude)
}
