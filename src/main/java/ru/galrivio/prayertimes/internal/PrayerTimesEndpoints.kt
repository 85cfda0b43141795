package ru.galrivio.prayertimes.internal

import android.content.Context
import ru.galrivio.prayertimes.R

/**
 * Base URLs of the module's backends (the sounds catalogue and the prayer params service), as a
 * setting: the SharedPreferences file "PrayerTimesEndpoints" (keys sounds_base_url,
 * params_base_url), else the string resources, which point at this machine.
 */
internal object PrayerTimesEndpoints {

    private const val PREFERENCES = "PrayerTimesEndpoints"
    const val SOUNDS_BASE_URL = "sounds_base_url"
    const val PARAMS_BASE_URL = "params_base_url"

    fun soundsBaseUrl(context: Context): String =
        get(context, SOUNDS_BASE_URL, R.string.prayertimes_sounds_base_url)

    fun paramsBaseUrl(context: Context): String =
        get(context, PARAMS_BASE_URL, R.string.prayertimes_params_base_url)

    private fun get(context: Context, key: String, default: Int): String =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .getString(key, null) ?: context.getString(default)
}
