/*
 * Serializable recurrence settings: optional day and period plus a required enabled flag.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RecurrentInfoDataModel(
    val day: Long?,
    val isEnabled: Boolean,
    val period: String?
)
