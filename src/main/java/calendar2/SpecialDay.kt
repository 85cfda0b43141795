/*
 * Defines a closed set of day kinds, so a when over SpecialDay can be exhaustive; each subclass
 * fixes its name resource and passes both dates up.
 */
package calendar2

import java.time.LocalDate
import java.time.chrono.HijrahDate

import islam.islamapp.R

/**
 * A special day of the Hijri calendar with its Hijri and Gregorian
 * dates and the string resource of its name.
 */
sealed class SpecialDay(open val hijraDate: HijrahDate, open val gregorianDate: LocalDate, val name: Int) {
    /**
     * Declaring both dates as constructor properties puts them in the generated equals, hashCode
     * and copy, while name stays a base-class value and is left out, so equality compares kind and
     * dates only.
     */
    data class AlHijra(override val hijraDate: HijrahDate, override val gregorianDate: LocalDate) :
        SpecialDay(hijraDate, gregorianDate, R.string.special_day_al_hijra)

    data class ArafaDay(override val hijraDate: HijrahDate, override val gregorianDate: LocalDate) :
        SpecialDay(hijraDate, gregorianDate, R.string.special_day_arafa_day)

    data class DayOfAshura(override val hijraDate: HijrahDate, override val gregorianDate: LocalDate) :
        SpecialDay(hijraDate, gregorianDate, R.string.special_day_of_ashura)

    data class EidAlAdha(override val hijraDate: HijrahDate, override val gregorianDate: LocalDate) :
        SpecialDay(hijraDate, gregorianDate, R.string.special_day_eid_al_adha)

    data class HajjStartingDay(override val hijraDate: HijrahDate, override val gregorianDate: LocalDate) :
        SpecialDay(hijraDate, gregorianDate, R.string.special_day_hajj_starting_day)

    data class Ramadan(override val hijraDate: HijrahDate, override val gregorianDate: LocalDate) :
        SpecialDay(hijraDate, gregorianDate, R.string.special_day_ramadan)

    /**
     * Its name resource is the Eid al-Fitr string, so the displayed name comes from that key
     * rather than from the class name.
     */
    data class UrazaBayram(override val hijraDate: HijrahDate, override val gregorianDate: LocalDate) :
        SpecialDay(hijraDate, gregorianDate, R.string.special_day_eid_al_fitr)



}
