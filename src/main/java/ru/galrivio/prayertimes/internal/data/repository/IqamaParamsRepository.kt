/*
 * Keeps a per-prayer map of iqama settings in PrayerTimesStorage under one preference key and
 * mirrors it in an in-memory cache. get reads and converts the stored DTOs only when the cache is
 * empty, while set and delete change the cache and storage together. Every method blocks its
 * caller with runBlocking.
 */
package ru.galrivio.prayertimes.internal.data.repository

import com.google.gson.reflect.TypeToken
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.IqamaParam
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.data.model.IqamaFixedTime
import ru.galrivio.prayertimes.internal.data.model.IqamaParamDTO
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage

class IqamaParamsRepository(
    private val storage: PrayerTimesStorage
) {

    /**
     * Null means either not yet loaded or nothing stored, so an absent key is re-read on every
     * get.
     */
    private var iqamaParams: Map<TimeNames, IqamaParam>? = null

    fun get(): Map<TimeNames, IqamaParam>? {
        return iqamaParams ?: runBlocking {
            // TypeToken keeps the generic map type at runtime, which erasure would otherwise drop.
            val type = object : TypeToken<Map<TimeNames, IqamaParamDTO>>() {}.type
            // Offset wins when both fields are set, and a DTO with neither field throws
            // ClassCastException.
            storage.getObject<Map<TimeNames, IqamaParamDTO>>(
                key = IQAMA_PARAMS_KEY,
                type = type
            ).first()?.mapValues { (_, iqamaParamDTO) ->
                iqamaParamDTO.offset
                    ?.let { IqamaParam.Offset(value = it.toLong()) }
                    ?: iqamaParamDTO.fixedTime
                        ?.let { IqamaParam.FixedTime(value = LocalTime.of(it.hour, it.minute)) }
                    ?: throw ClassCastException("Cant cast IqamaParamDTO to IqamaParam")
            }.also { iqamaParams = it }
        }
    }

    fun set(params: Map<TimeNames, IqamaParam>) {
        runBlocking {
            iqamaParams = params
            // FixedTime keeps only hour and minute, so 13:45:30 is stored and read back as 13:45.
            // The null opposite field tells get which branch to take.
            storage.setObject(
                key = IQAMA_PARAMS_KEY,
                params.mapValues { (_, iqamaParam) ->
                    when (iqamaParam) {
                        is IqamaParam.FixedTime -> IqamaParamDTO(
                            null,
                            IqamaFixedTime(
                                iqamaParam.value.hour,
                                iqamaParam.value.minute
                            )
                        )
                        is IqamaParam.Offset -> IqamaParamDTO(iqamaParam.value, null)
                    }
                }
            )
        }

    }

    fun delete() {
        runBlocking {
            iqamaParams = null
            storage.removeValue(IQAMA_PARAMS_KEY)
        }
    }

    companion object {
        private val IQAMA_PARAMS_KEY = stringPreferencesKey("iqama_params_key")
    }
}
