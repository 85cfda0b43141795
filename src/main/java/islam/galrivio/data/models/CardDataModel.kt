/*
 * Serializable card record; only parentPaymentId is nullable, and no field has a default value.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CardDataModel(
    val cardId: String,
    val expDate: String,
    val pan: String,
    val parentPaymentId: Long?,
    val status: String
)
