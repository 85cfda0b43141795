/*
 * Caches the chosen Madhhab in memory and stores its enum name under the "Madhhab" key. get loads
 * it lazily with a blocking IO read, and set writes or removes the stored name.
 */
package ru.galrivio.prayertimes.internal.prayertime.repository

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.prayertime.storage.StorageKey

internal class MadhabRepository (private val prayerTimesStorage: PrayerTimesStorage) {
    private var madhhab: Madhhab? = null

    fun get(): Madhhab? {
        if (madhhab != null) {
            return madhhab
        }

        val methodName = runBlocking(Dispatchers.IO) {
            prayerTimesStorage.getValue(madhhab_key, null).first()
        }

        // Uppercasing with Locale.ROOT lets lowercase stored names match the enum constants; an
        // unknown name makes valueOf throw.
        madhhab = methodName?.let {Madhhab.valueOf(it.uppercase(Locale.ROOT))}

        return madhhab
    }

    suspend fun set(value: Madhhab?) {
        madhhab = value

        if (value != null) {
            prayerTimesStorage.setValue(madhhab_key, value.name)
        } else {
            // Passing null removes the key, so later reads get null.
            prayerTimesStorage.removeValue(madhhab_key)
        }

    }

    companion object {
        private val madhhab_key = StorageKey("Madhhab")
    }
}
