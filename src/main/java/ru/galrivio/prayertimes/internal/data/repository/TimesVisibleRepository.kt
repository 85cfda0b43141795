/*
 * Keeps a visibility flag for each prayer time, cached in memory and stored as a map in
 * PrayerTimesStorage. The first get reads the stored map. If nothing is stored, it builds the list
 * from the legacy "TimeIsVisible" SharedPreferences and saves it through set. Any of five optional
 * time names missing from the result is added as hidden, and callers receive the list sorted by
 * selectorByTimeName.
 */
package ru.galrivio.prayertimes.internal.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.data.util.selectorByTimeName

class TimesVisibleRepository(
    val applicationContext: Context,
    private val storage: PrayerTimesStorage
) {
    /**
     * In-memory cache. It stays null until get or set fills it, and while it is filled get never
     * reads storage again.
     */
    private var timesVisible: List<Pair<TimeNames, Boolean>>? = null
    /**
     * The legacy preferences are opened on the IO dispatcher when the repository is built, and
     * getLegacyPreferences blocks the calling thread until they are ready.
     */
    private val legacyPreferences = CoroutineScope(Dispatchers.IO).async {
        applicationContext.getSharedPreferences("TimeIsVisible", Context.MODE_PRIVATE)
    }

    private fun getLegacyPreferences(): SharedPreferences = runBlocking { legacyPreferences.await() }

    fun get(): List<Pair<TimeNames, Boolean>> {
        // This local copy lets the compiler treat the value as non-null after the null branch
        // assigns it.
        var timesVisible = this.timesVisible

        if (timesVisible == null) {
            val map = runBlocking {
                val type = object : TypeToken<Map<TimeNames, Boolean>>() {}.type
                // Only the first emission of the flow is used, giving null when no map is stored
                // under the key.
                storage.getObject<Map<TimeNames, Boolean>>(TIMES_IS_VISIBLE_KEY, type).firstOrNull()
            }
            val newTimesVisible = if (map != null) {
                // The list is made mutable so missing names can be appended below.
                map.map { Pair(it.key, it.value) }.toMutableList()
            } else {
                // Nothing stored yet: take the legacy SharedPreferences values and save them to the storage
                val nativeTimeSelector = getLegacyVisibilityOfTimes()

                // The set function suspends, so it is run blocking here. Saving the legacy values
                // means later loads find a stored map.
                runBlocking {
                    set(nativeTimeSelector)
                }

                nativeTimeSelector
            }

            // For example, a stored map that lacks KARĀHAH gets (KARĀHAH, false) appended, so that
            // time starts hidden.
            listOf(
                TimeNames.IMSAK,
                TimeNames.SUNSET,
                TimeNames.AL_DAWHA_AL_KUBRĀ,
                TimeNames.ZENITH,
                TimeNames.KARĀHAH
            ).forEach {
                if (newTimesVisible.none { c -> c.first == it })
                    newTimesVisible.add(Pair(it, false))
            }

            // The cache keeps the unsorted list, and sorting is repeated on every return.
            this.timesVisible = newTimesVisible
            timesVisible = newTimesVisible
        }

        return timesVisible.sortedBy { it.first.selectorByTimeName() }
    }

    fun getLegacyVisibilityOfTimes(): MutableList<Pair<TimeNames, Boolean>> {
        // FAJR, DHUHR, ASR, MAGHRIB and ISHA are fixed to true. The other names are read using
        // TimeNames.value as the key, defaulting to false, except SUNRISE, which defaults to true.
        val timesIsVisible = mutableListOf(
            Pair(
                first = TimeNames.IMSAK,
                second = getLegacyPreferences().getBoolean(TimeNames.IMSAK.value, false)
            ),
            Pair(
                first = TimeNames.FAJR,
                second = true
            ),
            Pair(
                first = TimeNames.SUNRISE,
                second = getLegacyPreferences().getBoolean(TimeNames.SUNRISE.value, true)
            ),
            Pair(
                first = TimeNames.DUHA,
                second = getLegacyPreferences().getBoolean(TimeNames.DUHA.value, false)
            ),
            Pair(
                first = TimeNames.AL_DAWHA_AL_KUBRĀ,
                second = getLegacyPreferences().getBoolean(TimeNames.AL_DAWHA_AL_KUBRĀ.value, false)
            ),
            Pair(
                first = TimeNames.ZENITH,
                second = getLegacyPreferences().getBoolean(TimeNames.ZENITH.value, false)
            ),
            Pair(
                first = TimeNames.DHUHR,
                second = true
            ),
            Pair(
                first = TimeNames.ASR,
                second = true
            ),
            Pair(
                first = TimeNames.KARĀHAH,
                second = getLegacyPreferences().getBoolean(TimeNames.KARĀHAH.value, false)
            ),
            Pair(
                first = TimeNames.SUNSET,
                second = getLegacyPreferences().getBoolean(TimeNames.SUNSET.value, false)
            ),
            Pair(
                first = TimeNames.MAGHRIB,
                second = true
            ),
            Pair(
                first = TimeNames.ISHA,
                second = true
            ),
            Pair(
                first = TimeNames.MIDNIGHT,
                second = getLegacyPreferences().getBoolean(TimeNames.MIDNIGHT.value, false)
            ),
            Pair(
                first = TimeNames.QIYAM,
                second = getLegacyPreferences().getBoolean(TimeNames.QIYAM.value, false)
            )
        )
        return timesIsVisible
    }

    suspend fun set(timesVisible: List<Pair<TimeNames, Boolean>>) {
        this.timesVisible = timesVisible
        // The cache keeps the list exactly as given, but toMap keeps only the last pair when a
        // name repeats.
        storage.setObject(TIMES_IS_VISIBLE_KEY, timesVisible.map { it.first to it.second }.toMap())
    }

    companion object {
        /**
         * Every visibility flag is stored together under this single key as one serialized map.
         */
        private val TIMES_IS_VISIBLE_KEY = stringPreferencesKey("times_of_visibility_key")
    }
}
