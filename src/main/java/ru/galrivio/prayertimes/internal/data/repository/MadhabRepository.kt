/*
 * Stores the selected Madhhab as its name string in PrayerTimesStorage and caches it in memory.
 * get blocks on the first read, while set suspends.
 */
package ru.galrivio.prayertimes.internal.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage

internal class MadhabRepository(
    private val prayerTimesStorage: PrayerTimesStorage
) {

    private var madhhab: Madhhab? = null

    fun get(): Madhhab? {

        return madhhab ?: runBlocking {
            // An absent key yields null, so nothing is cached and the next get reads storage
            // again.
            prayerTimesStorage.getValue<String?>(madhhab_key, null).first()
        }?.let {
            // valueOf throws IllegalArgumentException if the uppercased string matches no
            // constant.
            Madhhab.valueOf(it.uppercase())
        }.also {
            madhhab = it
        }
    }

    suspend fun set(madhhab: Madhhab?) {
        if (madhhab != null) {
            prayerTimesStorage.setValue(madhhab_key, madhhab.name)
        } else {
            prayerTimesStorage.removeValue(madhhab_key)
        }
        // Set after storing: a get() during the write would otherwise cache the old stored value.
        this.madhhab = madhhab
    }

    companion object {
        /**
         * The key is cast to a nullable type so getValue can take null as its default.
         */
        @Suppress("UNCHECKED_CAST")
        private val madhhab_key = stringPreferencesKey("Madhhab") as Preferences.Key<String?>
    }
}
