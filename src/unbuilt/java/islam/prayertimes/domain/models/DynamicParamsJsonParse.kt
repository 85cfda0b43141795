/*
 * Holds prayer-time calculation parameters decoded with kotlinx.serialization; every field except
 * juristicMethod defaults to null, so decoding input that lacks juristicMethod throws.
 */
package islam.prayertimes.domain.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DynamicParamsJsonParse(
    var fajrAngle: Double? = null,
    var maghribAngle: Double? = null,
    var ishaAngle: Double? = null,
    var fajrMinuteOffset: Double? = null,
    var ishaMinuteOffset: Double? = null,
    var dhuhrFixedTime: String? = null,
    var juristicMethod: String,
    var higherLatitudeAdjustment: String? = null,
    var offsets: Map<String, Double>? = null,
)
