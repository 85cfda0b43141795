/*
 * Deprecated serializable record with a Double amount, unlike the Long in RecurrentDataModel; all
 * four fields are required.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Legacy model")
@Keep
data class RecurrentDataModelLegacy(
    val amount: Double,
    val currencyCode: String,
    val period: String,
    val day: Int,
)
