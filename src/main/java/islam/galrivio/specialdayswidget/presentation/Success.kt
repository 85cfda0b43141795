/*
 * Loaded widget state holding today's Hijri date, the nearest upcoming special day and its
 * nullable postcard names.
 */
package islam.galrivio.specialdayswidget.presentation

import calendar2.SpecialDay
import java.time.chrono.HijrahDate

data class Success(
    val currentHijrahDate: HijrahDate,
    val specialDay: SpecialDay,
    val postcards: List<String>?
) : WidgetState
