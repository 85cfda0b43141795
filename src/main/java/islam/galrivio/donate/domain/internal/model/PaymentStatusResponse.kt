/*
 * Serializable internal model holding one status value, kept as a raw string.
 */
package islam.galrivio.donate.domain.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentStatusResponse(val status: String)
