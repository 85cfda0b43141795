/*
 * Serializable internal model that wraps a single order ID string.
 */
package islam.galrivio.donate.domain.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentStatusRequest(val orderId: String)
