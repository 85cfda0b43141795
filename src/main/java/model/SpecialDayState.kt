package model

import androidx.annotation.StringRes

/** One row of the special days sheet: the day's name and its Hijri and Gregorian dates as shown. */
data class SpecialDayState(
    @StringRes val name: Int,
    val hijraDate: String,
    val gregorianDate: String,
)
