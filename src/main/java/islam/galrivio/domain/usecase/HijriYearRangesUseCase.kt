/*
 * Computes the Gregorian dates of seven Islamic special days for the Hijri year in effect on 1
 * January of the given Gregorian year. That 1 January is converted to a HijrahDate, its Hijri year
 * is taken, fixed Hijri month and day pairs are built in that year, and each is paired with its
 * LocalDate inside a SpecialDay. Because the Hijri year began before 1 January, early-year days
 * can land in the previous Gregorian year: for 2024, 1 January falls in 1445, so Ramadan comes out
 * in 2024 but 1 Muharram 1445 falls in 2023.
 */
package islam.galrivio.domain.usecase

import calendar2.SpecialDay
import java.time.DateTimeException
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.chrono.HijrahDate
import java.time.temporal.ChronoField
import java.util.Calendar

class HijriYearRangesUseCase {
    /**
     * If the year lies outside what the JDK Hijrah chronology covers, a conversion throws, and the
     * failure is rethrown as a DateTimeException whose message lists the values computed so far.
     */
    fun execute(gregorianYar: Year): List<SpecialDay> {
        // Nullable vars are declared outside the try so the catch block can report how far the
        // computation got.
        var localDate: LocalDate? = null
        var hijraYear: Int? = null
        var alHijra: HijrahDate? = null
        var dayOfAshura: HijrahDate? = null
        var ramadanHijra: HijrahDate? = null
        var urazaBayram: HijrahDate? = null
        var hajjStartingDay: HijrahDate? = null
        var arafaDay: HijrahDate? = null
        var eidAlAdha: HijrahDate? = null
        try {
            localDate = LocalDate.of(gregorianYar.value, Month.JANUARY, 1)
            hijraYear = HijrahDate.from(localDate).get(ChronoField.YEAR)
            alHijra = HijrahDate.of(hijraYear, 1, 1)
            dayOfAshura = HijrahDate.of(hijraYear, 1, 10)
            ramadanHijra = HijrahDate.of(hijraYear, 9, 1)
            urazaBayram = HijrahDate.of(hijraYear, 10, 1)
            hajjStartingDay = HijrahDate.of(hijraYear, 12, 8)
            arafaDay = HijrahDate.of(hijraYear, 12, 9)
            eidAlAdha = HijrahDate.of(hijraYear, 12, 10)
        } catch (e: Throwable) {
            throw DateTimeException(
                "Hijrah date out of range. " +
                        "Возможные причины. " +
                        "gregorianYar.value = ${gregorianYar.value}, " +
                        "currentGregorianYar = ${Year.now()}, " +
                        "calendar = ${Calendar.getInstance().time}, " +
                        "Month.JANUARY = ${Month.JANUARY}, " +
                        "localDate = $localDate, " +
                        "hijraYear = $hijraYear, " +
                        "alHijra = $alHijra, " +
                        "dayOfAshura = $dayOfAshura, " +
                        "ramadanHijra = $ramadanHijra, " +
                        "urazaBayram = $urazaBayram, " +
                        "hajjStartingDay = $hajjStartingDay, " +
                        "arafaDay = $arafaDay, " +
                        "eidAlAdha = null, "
            )
        }

        // Execution only reaches here when the try completed, because the catch always throws, so
        // each !! below succeeds.
        val ramadan = SpecialDay.Ramadan(
            hijraDate = ramadanHijra!!,
            LocalDate.from(ramadanHijra)
        )
        val urazaBayramDay = SpecialDay.UrazaBayram(
            hijraDate = urazaBayram!!,
            LocalDate.from(urazaBayram)
        )
        val hajjStartingDayDay = SpecialDay.HajjStartingDay(
            hijraDate = hajjStartingDay!!,
            LocalDate.from(hajjStartingDay)
        )
        val arafaDayDay = SpecialDay.ArafaDay(
            hijraDate = arafaDay!!,
            LocalDate.from(arafaDay)
        )
        val eidAlAdhaDay = SpecialDay.EidAlAdha(
            hijraDate = eidAlAdha!!,
            LocalDate.from(eidAlAdha)
        )
        val alHijraDay = SpecialDay.AlHijra(
            hijraDate = alHijra!!,
            LocalDate.from(alHijra)
        )
        val dayOfAshuraDay = SpecialDay.DayOfAshura(
            hijraDate = dayOfAshura!!,
            LocalDate.from(dayOfAshura)
        )
        // The order is fixed and not chronological: Al Hijra and Ashura come last although they
        // open the Hijri year.
        return listOf(
            ramadan,
            urazaBayramDay,
            hajjStartingDayDay,
            arafaDayDay,
            eidAlAdhaDay,
            alHijraDay,
            dayOfAshuraDay
        )
    }
}
