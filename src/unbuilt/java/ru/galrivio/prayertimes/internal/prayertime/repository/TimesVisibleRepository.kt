/*
 * Saves and reads which prayer times are visible, stored as a map from time name to a flag under
 * one preferences key through PrayerTimesStorage. Reading falls back to a fixed default list when
 * nothing or an empty map is stored, and always returns entries sorted by selectorByTimeName.
 */
package ru.galrivio.prayertimes.internal.prayertime.repository

import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.prayertime.util.selectorByTimeName

class TimesVisibleRepository(
    private val storage: PrayerTimesStorage,
) {

    /**
     * Defaults mark six of the fourteen names visible: Fajr, Sunrise, Dhuhr, Asr, Maghrib and
     * Isha.
     */
    private val default = listOf(
        TimeNames.IMSAK to false,
        TimeNames.FAJR to true,
        TimeNames.SUNRISE to true,
        TimeNames.DUHA to false,
        TimeNames.AL_DAWHA_AL_KUBRĀ to false,
        TimeNames.ZENITH to false,
        TimeNames.DHUHR to true,
        TimeNames.ASR to true,
        TimeNames.KARĀHAH to false,
        TimeNames.SUNSET to false,
        TimeNames.MAGHRIB to true,
        TimeNames.ISHA to true,
        TimeNames.MIDNIGHT to false,
        TimeNames.QIYAM to false,
    )

    fun get(): List<Pair<TimeNames, Boolean>> {
        // runBlocking stalls the calling thread until storage emits its first value.
        val fromStorage = runBlocking(EmptyCoroutineContext) {
            storage.getObject<Map<TimeNames, Boolean>>(
                TIMES_IS_VISIBLE_KEY,
                object : TypeToken<Map<TimeNames, Boolean>>() {}.type,
            ).first()
        }
        // Falls back to the defaults when nothing has been saved yet
        val time = fromStorage?.toList()?.ifEmpty { default } ?: default
        // Sorting fixes the order whatever order the stored map or default list holds.
        return time.sortedBy { it.first.selectorByTimeName() }
    }

    suspend fun set(times: List<Pair<TimeNames, Boolean>>) {
        // toMap keeps the last flag when a name appears twice.
        storage.setObject(TIMES_IS_VISIBLE_KEY, times.toMap())
    }

    companion object {
        private val TIMES_IS_VISIBLE_KEY = Preferences.Key<String>("times_of_visibility_key")
    }
}
