/*
 * Serializable recurrence settings whose fields are all nullable and default to null.
 */
package islam.galrivio.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.serialization.Serializable

/**
 * JsonKey aliases Gson's SerializedName; each key equals its property name.
 */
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
