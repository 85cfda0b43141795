/*
 * Carries a single status value, kept as raw text rather than a typed enum.
 */
package islam.galrivio.donatesubscription.domain.internal.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CancelPaymentResponse(
    val status: String,
)
