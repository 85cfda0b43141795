/*
 * Holds one orderId string, which kotlinx.serialization writes under the same field name.
 */
package islam.galrivio.donatesubscription.domain.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CancelPaymentRequest(
    val orderId: String,
)
