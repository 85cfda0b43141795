/*
 * Serializable, immutable record of an amount, cards, keys, status and recurrent details; every
 * property is non-null with no default, so decoding needs each field present.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class, which serialization relies on.
 */
@Serializable
@Keep
data class RecurrentDataModel(
    val amount: Long,
    val cards: List<CardDataModel>,
    val customerKey: String,
    val currency: String,
    val date: Long,
    val errorCode: Long,
    val isRecurrent: Boolean,
    val merchantId: String,
    val orderId: String,
    val paymentId: Long,
    val paymentMethod: String,
    val recurrent: RecurrentInfoDataModel,
    val status: String,
    val terminalKey: String
)
