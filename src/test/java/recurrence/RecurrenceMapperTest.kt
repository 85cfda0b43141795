/*
 * Checks when the next payment of a monthly recurring donation falls, as toUI() reports it. Each
 * test builds a donation whose only varying field is the recurrence day. It then compares the
 * returned date with the current UTC time.
 */
package recurrence

import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentInfoDataModel
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecurrenceMapperTest {

    /**
     * Only amount and the recurrence day vary; every other field is fixed, and the recurrence is
     * always enabled and monthly.
     */
    private fun donation(amount: Long, day: Long) = RecurrentDataModel(
        amount = amount, cards = emptyList(), customerKey = "device-1", currency = "RUB", date = 100L,
        errorCode = 0L, isRecurrent = false, merchantId = "GalriVio", orderId = "order-1", paymentId = 7L,
        paymentMethod = "Card", recurrent = RecurrentInfoDataModel(day = day, isEnabled = true, period = "month"),
        status = "CONFIRMED", terminalKey = ""
    )

    @Test
    fun theNextMonthlyPaymentFallsOnTheDayOrTheMonthsLastDayAtNine() {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val next = donation(500, 31).toUI().date

        // Day 31 must be clamped to the month's last day, for example 30 in April or 28 in a
        // non-leap February.
        assertEquals(next.toLocalDate().lengthOfMonth(), next.dayOfMonth)
        assertEquals(9, next.hour)
        // The next payment must be in the future and at most one month and one day away.
        assertTrue(next > now && next <= now.plusMonths(1).plusDays(1))
    }

    @Test
    fun aDayAlreadyPastThisMonthMovesToTheNextMonth() {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val next = donation(500, 1).toUI().date

        assertEquals(1, next.dayOfMonth)
        // The test expects the current month only when today is the 1st before 09:00; otherwise it
        // expects the next month. For example, on 15 March it expects April.
        assertEquals(now.plusMonths(if (now.dayOfMonth == 1 && now.hour < 9) 0 else 1).monthValue, next.monthValue)
    }
}
