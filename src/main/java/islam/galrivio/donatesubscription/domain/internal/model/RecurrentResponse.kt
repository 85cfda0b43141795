/*
 * Serializable recurring payment data: an integer amount, a currency string and the next payment
 * date as text.
 */
package islam.galrivio.donatesubscription.domain.internal.model

import kotlinx.serialization.Serializable

@Serializable
data class RecurrentResponse(
    val amount: Int,
    val currency: String,
    val nextPaymentDate: String
)
