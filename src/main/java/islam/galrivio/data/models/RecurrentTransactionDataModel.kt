package islam.galrivio.data.models

import androidx.annotation.Keep
import json.JsonKey
import kotlinx.serialization.Serializable
import model.DataModel

/**
 * Every field defaults to null, so decoding accepts objects lacking any key.
 */
@DataModel
@Keep
@Serializable
data class RecurrentTransactionDataModel(
    @JsonKey("day")
    val day: Int? = null,
    @JsonKey("isEnabled")
    val isEnabled: Boolean? = null,
    @JsonKey("period")
    val period: String? = null,
)
