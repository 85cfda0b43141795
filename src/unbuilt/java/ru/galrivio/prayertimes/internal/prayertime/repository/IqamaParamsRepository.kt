/*
 * Keeps a map of iqama settings, each an offset or a fixed time, cached in memory and stored
 * through PrayerTimesStorage as DTOs. get returns the cache if it is set; otherwise it blocks on
 * an IO read of the stored map, converts each DTO and caches the result. set replaces the cache
 * and writes the converted map, and delete clears both.
 */
package ru.galrivio.prayertimes.internal.prayertime.repository

import com.google.gson.reflect.TypeToken
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.IqamaParam
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.prayertime.model.IqamaFixedTime
import ru.galrivio.prayertimes.internal.prayertime.model.IqamaParamDTO
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.prayertime.storage.StorageKey

internal class IqamaParamsRepository (private val storage: PrayerTimesStorage) {
    /**
     * Null means not yet loaded or deleted; if storage also holds nothing, it stays null and every
     * get reads storage again.
     */
    private var iqamaParams: Map<TimeNames, IqamaParam>? = null

    fun delete() = runBlocking {
        iqamaParams = null
        storage.removeValue(IQAMA_PARAMS_KEY)
    }

    fun get(): Map<TimeNames, IqamaParam>? {
        if (iqamaParams != null) return iqamaParams

        val value = runBlocking(Dispatchers.IO) {
            storage.getObject<Map<TimeNames, IqamaParamDTO>>(IQAMA_PARAMS_KEY).first()
        }
        val newMap = value?.map {(key, value) ->
            key to when {
                // Offset is checked first, so a DTO with both fields set becomes an Offset; one
                // with neither field makes the whole load throw.
                value.offset != null -> IqamaParam.Offset(requireNotNull(value.offset).toLong())
                value.fixedTime != null -> IqamaParam.FixedTime(requireNotNull(value.fixedTime).let { time ->
                    LocalTime.of(time.hour, time.minute)
                })
                else -> throw ClassCastException("Cant cast IqamaParamDTO to IqamaParam")
            }
        }?.toMap()

        iqamaParams = newMap

        return iqamaParams
    }

    fun set(value: Map<TimeNames, IqamaParam>) = runBlocking {
        // The cache keeps the caller's LocalTime values as given, while storage gets only hour and
        // minute.
        iqamaParams = value

        val newValue = value.map {(key, value) ->
            key to when (value) {
                is IqamaParam.Offset -> IqamaParamDTO(value.value, null)
                is IqamaParam.FixedTime -> IqamaParamDTO(null, value.value.let {
                    // Seconds are dropped here, so a fixed time of 07:30:45 is stored and later
                    // reloaded as 07:30.
                    IqamaFixedTime(it.hour, it.minute)
                })
            }
        }.toMap()

        storage.setObject(IQAMA_PARAMS_KEY, newValue)
    }

    companion object {
        private val IQAMA_PARAMS_KEY = StorageKey("iqama_params_key")
    }
}
