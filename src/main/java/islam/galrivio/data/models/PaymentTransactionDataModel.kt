/*
 * Holds one payment transaction for kotlinx.serialization, with every field optional except
 * isRecurrent, and card and recurrent details kept in their own nested models.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Decoding fails when isRecurrent is absent because it has no default, while any other missing
 * field becomes null.
 */
@Serializable
@Keep
data class PaymentTransactionDataModel(
    val amount: Double? = null,
    // Если список карт не передан — пустой список
    val cards: List<CardTransactionDataModel> = emptyList(),
    val currency: String? = null,
    val customerKey: String? = null,
    val date: Int? = null,
    val errorCode: Int? = null,
    val isRecurrent: Boolean,
    val merchantId: String? = null,
    val orderId: String? = null,
    val paymentId: String? = null,
    val paymentMethod: String? = null,
    val recurrent: RecurrentTransactionDataModel? = null,
    val status: String? = null,
    val success: Boolean? = null,
    val terminalKey: String? = null,
)
