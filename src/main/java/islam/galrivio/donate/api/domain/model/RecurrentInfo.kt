/*
 * Serializable settings for a recurring payment, with nullable schedule fields and a required
 * enabled flag.
 */
package islam.galrivio.donate.api.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RecurrentInfo(val day: Int?, val interval: Int?, val isEnabled: Boolean, val period: String?)
