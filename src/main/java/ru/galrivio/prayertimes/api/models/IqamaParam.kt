/*
 * Gives the iqama time either as a fixed clock time or as minutes after the azan.
 */
package ru.galrivio.prayertimes.api.models

import java.time.LocalTime
import java.time.ZonedDateTime

sealed class IqamaParam {

    data class FixedTime(
        val value: LocalTime,
    ) : IqamaParam()

    data class Offset(
        val value: Long,
    ) : IqamaParam()

    companion object {
        /**
         * Offset(15) on a 13:00 azan gives 13:15; FixedTime keeps the azan's date and zone and
         * replaces only its clock time.
         */
        fun IqamaParam.time(azanTime: ZonedDateTime): ZonedDateTime = when (this) {
            is Offset -> azanTime.plusMinutes(value)
            is FixedTime -> ZonedDateTime.of(azanTime.toLocalDate(), value, azanTime.zone)
        }
    }
}
