/*
 * Enumerates the two parameter types and converts their string forms back to enum values.
 */
package ru.galrivio.prayertimes.internal.data.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ParamType(val value: String) {

    @SerialName("Dynamic")
    DYNAMIC("Dynamic"),
    @SerialName("TimeTable")
    TIMETABLE("TimeTable");

    companion object {
        @JvmStatic
        fun getParamType(type:String?): ParamType?
        {
            // Matching is exact and case-sensitive: "TimeTable" gives TIMETABLE, while "timetable"
            // or null gives null.
            return when (type)
            {
                "Dynamic"-> return DYNAMIC
                "TimeTable"-> return TIMETABLE
                else -> {return null}
            }
        }
    }

}
