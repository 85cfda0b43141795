/*
 * Holds one card transaction record as nullable strings, readable by Gson and
 * kotlinx.serialization.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key absent from the input leaves that field null.
 */
@Keep
@Serializable
data class CardTransactionDataModel(
    @SerializedName("cardId")
    val cardId: String? = null,
    @SerializedName("expDate")
    val expDate: String? = null,
    @SerializedName("pan")
    val pan: String? = null,
    @SerializedName("parentPaymentId")
    val parentPaymentId: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
