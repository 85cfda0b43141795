/*
 * Reads and writes the notification setting for each prayer time. `get` first blocks on the stored
 * map. If nothing is stored, it converts the old JSON kept in SharedPreferences and saves the
 * result. If that is also absent, it builds a built-in default map. Whichever map it gets is then
 * normalised before being returned. The legacy SharedPreferences file is opened on the IO
 * dispatcher as soon as the repository is created, and it is awaited only when migration is
 * needed.
 */
package ru.galrivio.prayertimes.internal.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.isFard
import ru.galrivio.prayertimes.api.models.TimeNames.AL_DAWHA_AL_KUBRĀ
import ru.galrivio.prayertimes.api.models.TimeNames.ASR
import ru.galrivio.prayertimes.api.models.TimeNames.DHUHR
import ru.galrivio.prayertimes.api.models.TimeNames.DUHA
import ru.galrivio.prayertimes.api.models.TimeNames.FAJR
import ru.galrivio.prayertimes.api.models.TimeNames.IMSAK
import ru.galrivio.prayertimes.api.models.TimeNames.ISHA
import ru.galrivio.prayertimes.api.models.TimeNames.KARĀHAH
import ru.galrivio.prayertimes.api.models.TimeNames.MAGHRIB
import ru.galrivio.prayertimes.api.models.TimeNames.QIYAM
import ru.galrivio.prayertimes.api.models.TimeNames.SUNRISE
import ru.galrivio.prayertimes.api.models.TimeNames.SUNSET
import ru.galrivio.prayertimes.api.models.TimeNames.ZENITH
import ru.galrivio.prayertimes.internal.data.model.TimeNotificationParam
import ru.galrivio.prayertimes.internal.data.model.TimeNotificationType
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage

class NotificationParamsRepository(
    context: Context,
    private val storage: PrayerTimesStorage
) {
    /**
     * Starting the async open in the constructor lets the disk load overlap other work;
     * `getLegacyPreferences` blocks until it finishes.
     */
    private val legacyPreferences: Deferred<SharedPreferences> =
        CoroutineScope(Dispatchers.IO).async {
            context.getSharedPreferences("TimeIsNotification", Context.MODE_PRIVATE)
        }

    fun get(): Map<TimeNames, NotificationParam> {
        // Blocks the calling thread until the storage flow emits; `first()` takes only the current
        // value. The `TypeToken` keeps the generic map type for deserialisation.
        val rawMap: Map<TimeNames, NotificationParam>? = runBlocking {
            storage.getObject<Map<TimeNames, NotificationParam>>(
                key = NOTIFICATION_PARAMS_KEY,
                type = object : TypeToken<Map<TimeNames, NotificationParam>>() {}.type
            ).first()
        }
        // The fallback order is the stored map, then migrated legacy settings, then defaults. Only
        // the migrated map is written back here; the defaults and the normalisation below are not
        // saved by `get`.
        val map = rawMap?.toMutableMap()
            // Выполняем миграцию с прошлых настроек уведомлений.
            ?: getLegacyParams()
                ?.let { mapLegacyParams(it).also { runBlocking { set(it) } } }
                ?: mutableMapOf(
                    IMSAK to NotificationParam.longSonar,
                    FAJR to NotificationParam.longSonar,
                    SUNRISE to NotificationParam.disabled,
                    DUHA to NotificationParam.silent,
                    AL_DAWHA_AL_KUBRĀ to NotificationParam.silent,
                    ZENITH to NotificationParam.silent,
                    DHUHR to NotificationParam.longSonar,
                    ASR to NotificationParam.longSonar,
                    KARĀHAH to NotificationParam.silent,
                    SUNSET to NotificationParam.disabled,
                    MAGHRIB to NotificationParam.longSonar,
                    ISHA to NotificationParam.longSonar,
                    TimeNames.MIDNIGHT to NotificationParam.disabled,
                    QIYAM to NotificationParam.longSonar,
                )
        // Adds these three times when a stored or migrated map lacks them, so callers always find
        // an entry for them.
        listOf(AL_DAWHA_AL_KUBRĀ, ZENITH, KARĀHAH).forEach { time ->
            if (!map.containsKey(time))
                map[time] = NotificationParam.silent
        }
        // For example, if `isFard()` is false for DUHA and its sound type is Adhan, the returned
        // entry for DUHA becomes `longSonar`.
        for ((time, notificationParam) in map) {
            if (!time.isFard() && notificationParam.sound.type == NotificationSoundType.Adhan) {
                // Для нефардовых времён азан заменяется длинным сигналом
                map[time] = NotificationParam.longSonar
            }
        }
        return map
    }

    /**
     * Writes the whole map under one key, replacing whatever map was stored before.
     */
    suspend fun set(value: Map<TimeNames, NotificationParam>) {
        storage.setObject(NOTIFICATION_PARAMS_KEY, value)
    }

    /**
     * The `when` covers each legacy notification type, so every old entry maps to exactly one new
     * preset.
     */
    private fun mapLegacyParams(oldParams: Map<TimeNames, TimeNotificationParam>) =
        oldParams.map { (time, notification) ->
            time to when (notification.type) {
                TimeNotificationType.NONE -> NotificationParam.disabled
                TimeNotificationType.SILENT -> NotificationParam.silent
                TimeNotificationType.DEFAULT -> NotificationParam.default
                TimeNotificationType.ALARM -> NotificationParam.longSonar
                TimeNotificationType.ADHAN -> NotificationParam.adhanMisharyRashid
                TimeNotificationType.ADHAN_MUHAMMAD_NABI -> NotificationParam.adhanMuhammadNabi
            }
        }.toMap().toMutableMap()

    private fun getLegacyPreferences(): SharedPreferences =
        runBlocking { legacyPreferences.await() }

    /**
     * Returns null when the legacy key is absent or its JSON fails to decode; `get` then falls
     * back to defaults.
     */
    private fun getLegacyParams(): Map<TimeNames, TimeNotificationParam>? =
        getLegacyPreferences()
            .getString(LEGACY_KEY, null)
            ?.let {
                try {
                    val legacyParams = Json.decodeFromString<HashMap<TimeNames, TimeNotificationParam>>(it)
                    legacyParams.apply {
                        // Legacy data without a DUHA entry gets a silent one, so the migrated map
                        // includes it.
                        if (get(DUHA) == null)
                            this[DUHA] = TimeNotificationParam(TimeNotificationType.SILENT)
                    }
                } catch (exception: SerializationException) {
                    null
                }
            }

    companion object {
        private const val LEGACY_KEY = "TimeNotificationParams"
        /**
         * The stored map lives under this single string preferences key.
         */
        private val NOTIFICATION_PARAMS_KEY = stringPreferencesKey("notification_params_key")
    }
}
