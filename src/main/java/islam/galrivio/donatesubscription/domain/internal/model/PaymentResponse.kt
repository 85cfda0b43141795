/*
 * Payment record where createdAt stays a raw string and amount is an Int, so fractional amounts
 * cannot be held.
 */
package islam.galrivio.donatesubscription.domain.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentResponse(
    val createdAt: String,
    val orderId: String,
    val amount: Int,
    val currency: String,
    val status: String,
    val bankMemberId: String,
    val bankName: String,
)
