/*
 * Holds serializable prayer calculation settings: a ParamType, an optional timetable, dynamic
 * parameters keyed by range strings such as "1/1-12/31", and a calendar defaulting to Gregorian;
 * mwl builds an instance from a location.
 */
package ru.galrivio.prayertimes.internal.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.galrivio.location.api.model.ILocation
import ru.galrivio.prayertimes.api.models.Madhhab

@Keep
@Serializable
data class PrayerParams(
    var paramType: ParamType,
    var timeTable: Map<String, List<String>>? = null,
    var dynamicParams: Map<String, DynamicParams>? = linkedMapOf("1/1-12/31" to DynamicParams()),
    var calendar: CalendarIdentifier = CalendarIdentifier.GREGORIAN
) {
    companion object {
        fun mwl(location: ILocation): PrayerParams {
            // For example, latitude 70.0 becomes 45.0, while 65.73 itself and any lower value pass
            // through unchanged.
            val latitude = location.latitude
            // Above this latitude a fixed fallback latitude is used
            val effectiveLatitude = if (latitude > 65.73) 45.0 else latitude

            // Leaves timeTable null and calendar Gregorian, and puts the angles 18 and 17 with
            // Shafii into the single "1/1-12/31" entry.
            return PrayerParams(
                paramType = ParamType.DYNAMIC,
                dynamicParams = linkedMapOf(
                    "1/1-12/31" to DynamicParams(
                        location = Location(effectiveLatitude),
                        fajrAngle = 18.0,
                        ishaAngle = 17.0,
                        juristicMethod = Madhhab.SHAFII
                    )
                )
            )
        }
    }
}
