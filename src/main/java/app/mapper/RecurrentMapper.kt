/*
 * Builds a payment record in rubles from the fields of a finished payment and flattens it into
 * string-keyed maps; the card list and the recurrence info become nested maps. The recurrence day
 * comes from the current UTC date at mapping time. The file also turns acquiring-SDK cards into
 * card data models whose status is a lowercase string.
 */
package app.mapper

import calendar2.CurrencyCode
import islam.galrivio.data.models.CardDataModel
import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentInfoDataModel
import java.time.Instant
import java.time.ZoneOffset
import payment.TimeUtils
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.enums.CardStatus

object RecurrentMapper {
    /**
     * The record is always written with status CONFIRMED and errorCode 0. amount is cut to a whole
     * number, so 199.99 becomes 199. paymentId must be numeric, or toLong throws
     * NumberFormatException. The isRecurrent argument only shapes the nested recurrence info.
     */
    fun mapPaymentTransactionDataModel(
        isRecurrent: Boolean,
        amount: Double,
        paymentId: String,
        terminalKey: String,
        paymentMethod: String,
        cards: List<CardDataModel>,
        deviceId: String,
        orderId: String
    ): RecurrentDataModel = RecurrentDataModel(
        amount = amount.toLong(),
        cards = cards,
        customerKey = deviceId,
        currency = CurrencyCode.RUB.codeISO,
        date = TimeUtils.timestampOf2001().toLong(),
        errorCode = 0L,
        isRecurrent = false,
        merchantId = "GalriVio",
        orderId = orderId,
        paymentId = paymentId.toLong(),
        paymentMethod = paymentMethod,
        recurrent = isRecurrent.mapRecurrentInfo(),
        status = "CONFIRMED",
        terminalKey = terminalKey
    )

    /**
     * When true, the info gets period "month" and today's UTC day of month, so mapping on the 17th
     * stores day 17. When false, day and period are null and isEnabled is false.
     */
    private fun Boolean.mapRecurrentInfo() = RecurrentInfoDataModel(
        day = if (this) getRecurrentDay("month").toLong() else null,
        isEnabled = this,
        period = if (this) "month" else null
    )

    /**
     * Nested models are converted through their own toMap, so the result holds only maps, lists
     * and plain values.
     */
    fun RecurrentDataModel.toMap(): Map<String, Any?> = mapOf(
        "amount" to amount,
        "cards" to cards.map { it.toMap() },
        "customerKey" to customerKey,
        "currency" to currency,
        "date" to date,
        "errorCode" to errorCode,
        "isRecurrent" to isRecurrent,
        "merchantId" to merchantId,
        "orderId" to orderId,
        "paymentId" to paymentId,
        "paymentMethod" to paymentMethod,
        "recurrent" to recurrent.toMap(),
        "status" to status,
        "terminalKey" to terminalKey
    )

    private fun CardDataModel.toMap(): Map<String, Any?> = mapOf(
        "cardId" to cardId,
        "expDate" to expDate,
        "pan" to pan,
        "parentPaymentId" to parentPaymentId,
        "status" to status
    )

    private fun RecurrentInfoDataModel.toMap(): Map<String, Any?> = mapOf(
        "day" to day,
        "isEnabled" to isEnabled,
        "period" to period
    )

    /**
     * "day" and "month" both give the day of month (1–31). "week" gives the ISO weekday, Monday =
     * 1 to Sunday = 7. Any other string gives the day of year (1–366). Because the date is taken
     * in UTC, it can differ from the local date near midnight.
     */
    fun getRecurrentDay(period: String) : Int {
        val nowDate = Instant.now().atOffset(ZoneOffset.UTC)
        return when(period) {
            "day" -> nowDate.dayOfMonth
            "week" -> nowDate.dayOfWeek.value
            "month" -> nowDate.dayOfMonth
            else -> nowDate.dayOfYear
        }
    }

    /**
     * Null strings become empty. A null or empty rebillId gives a null parentPaymentId, and a
     * non-numeric one throws. A null status becomes an empty string.
     */
    fun mapCard(card: Card) : CardDataModel = CardDataModel(
        cardId = card.cardId.orEmpty(),
        expDate = card.expDate.orEmpty(),
        pan = card.pan.orEmpty(),
        parentPaymentId = card.rebillId?.takeIf { it.isNotEmpty() }?.toLong(),
        status = card.status?.mapCardStatus().orEmpty()
    )

    /**
     * The when is exhaustive over CardStatus, so adding a new constant stops compilation until it
     * is mapped here.
     */
    private fun CardStatus.mapCardStatus() : String = when(this) {
        CardStatus.ACTIVE -> CARD_STATUS_ACTIVE
        CardStatus.INACTIVE -> CARD_STATUS_INACTIVE
        CardStatus.DELETED -> CARD_STATUS_DELETED
    }

    const val CARD_STATUS_ACTIVE = "active"
    const val CARD_STATUS_INACTIVE = "inactive"
    /**
     * A deleted card is stored as "delete".
     */
    const val CARD_STATUS_DELETED = "delete"
}
