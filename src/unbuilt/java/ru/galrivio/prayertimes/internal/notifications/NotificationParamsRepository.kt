/*
 * Persists the per-prayer-time notification settings as one object in PrayerTimesStorage under a
 * single key. get() reads and copies the stored map, or builds a fixed default map when nothing
 * comes back. set() overwrites the whole stored map.
 */
package ru.galrivio.prayertimes.internal.notifications

import com.google.gson.reflect.TypeToken
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage
import unnamed.f11
import unnamed.ga4
import unnamed.j85
import unnamed.nq6
import unnamed.sk5
import unnamed.xx1

class NotificationParamsRepository(
    private val storage: PrayerTimesStorage,
) {

    companion object {
        private val NOTIFICATION_PARAMS_KEY = sk5("notification_params_key")
    }


    fun get(): Map<TimeNames, NotificationParam> {
        // The TypeToken carries the full generic type, so the stored value is read back as a map
        // of TimeNames to NotificationParam rather than as a raw map.
        val notificationParams = nq6.B(xx1.a) {
            f11.h(
                storage.getObject<Map<TimeNames, NotificationParam>>(
                    NOTIFICATION_PARAMS_KEY,
                    object : TypeToken<Map<TimeNames, NotificationParam>>() {}.type
                )
            )
        }
        // Returned as a new LinkedHashMap, so changes the caller makes do not reach the map
        // obtained from storage.
        if (notificationParams != null) return LinkedHashMap(notificationParams)
        // Defaults are rebuilt on every call and never saved. Imsak, Fajr, Dhuhr, Asr, Maghrib,
        // Isha and Qiyam get long sonar. Sunrise, sunset and midnight are disabled. Duha,
        // AL_DAWHA_AL_KUBRĀ, zenith and KARĀHAH are silent.
        return ga4.r(
            arrayOf(
                j85(
                    TimeNames.IMSAK,
                    NotificationParam.longSonar
                ),
                j85(
                    TimeNames.FAJR,
                    NotificationParam.longSonar
                ),
                j85(
                    TimeNames.SUNRISE,
                    NotificationParam.disabled
                ),
                j85(
                    TimeNames.DUHA,
                    NotificationParam.silent
                ),
                j85(
                    TimeNames.AL_DAWHA_AL_KUBRĀ,
                    NotificationParam.silent
                ),
                j85(
                    TimeNames.ZENITH,
                    NotificationParam.silent
                ),
                j85(
                    TimeNames.DHUHR,
                    NotificationParam.longSonar
                ),
                j85(TimeNames.ASR, NotificationParam.longSonar),
                j85(
                    TimeNames.KARĀHAH,
                    NotificationParam.silent
                ),
                j85(TimeNames.SUNSET, NotificationParam.disabled),
                j85(
                    TimeNames.MAGHRIB,
                    NotificationParam.longSonar
                ),
                j85(
                    TimeNames.ISHA,
                    NotificationParam.longSonar
                ),
                j85(
                    TimeNames.MIDNIGHT,
                    NotificationParam.disabled
                ),
                j85(TimeNames.QIYAM, NotificationParam.longSonar),
            )
        )
    }

    /**
     * Replaces the stored map as a whole. Once any map is stored, get() returns it as is, so a
     * name left out of the argument stays absent instead of falling back to its default.
     */
    suspend fun set(notificationParams: Map<TimeNames, NotificationParam>) {
        storage.setObject(
            NOTIFICATION_PARAMS_KEY,
            notificationParams
        )
    }
}
