/*
 * Maps the legacy and the current recurrent payment models to one UI model, turning the amount
 * into a currency value and working out the next due date. Both mappers share getNextDate, which
 * starts from today at 09:00 UTC and shifts that time according to the period.
 */
package recurrence

import app.amount.toAmountCurrency
import app.ui.model.RecurrentPaymentUiModel
import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentDataModelLegacy
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

fun RecurrentDataModelLegacy.toUI() =
        RecurrentPaymentUiModel(
                amount = amount.getAmount(),
                date = getNextDate(day, period)
        )

/**
 * requireNotNull throws IllegalArgumentException when the day or period is null.
 */
fun RecurrentDataModel.toUI() =
        RecurrentPaymentUiModel(
                amount = amount.toDouble().getAmount(),
                date = getNextDate(
                        requireNotNull(recurrent.day?.toInt()),
                        requireNotNull(recurrent.period)
                )
        )

private fun Double.getAmount() = BigDecimal(this).toAmountCurrency()

// Next occurrence at 09:00 UTC for the given period ("day", "week", "month" or "year")
private fun getNextDate(day: Int, period: String): LocalDateTime {
    val now = LocalDateTime.now(ZoneOffset.UTC)

    var result = LocalDateTime
            .now(ZoneOffset.UTC)
            .withHour(9)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)

    when (period) {
        "day" -> {
            // When 09:00 today has already passed, the occurrence moves to tomorrow.
            if (now > result) {
                result = result.plusDays(1)
            }
        }
        "week" -> {

            // DayOfWeek.of accepts 1 (Monday) to 7 (Sunday) and throws otherwise; previousOrSame
            // picks that weekday in the current week, on or before today.
            result = result.with(TemporalAdjusters.previousOrSame(DayOfWeek.of(day)))

            if (now > result) {
                result = result.plusWeeks(1)
            }
        }
        "month" -> {

            val maximum = result.toLocalDate().lengthOfMonth()

            // The day is clamped to the month length, so day 31 in April gives April 30.
            result = result.withDayOfMonth(if (maximum >= day) day else maximum)

            if (now > result) {
                result = result.plusMonths(1)
                val nextMaximum = result.toLocalDate().lengthOfMonth()
                // The day is clamped again for the new month: April 30 plus one month is May 30,
                // which is then set to May 31.
                result = result.withDayOfMonth(if (nextMaximum < day) nextMaximum else day)
            }
        }
        "year" -> {

            result = result.withDayOfYear(day)

            if (now > result) {
                result = result.plusYears(1)
            }
        }
    }

    // A period other than the four handled values returns today at 09:00, even if that time has
    // passed.
    return result
}
