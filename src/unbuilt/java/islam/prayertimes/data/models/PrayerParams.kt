/*
 * Serializable prayer parameters; when omitted, dynamicParams defaults to a single DynamicParams
 * entry under the key "1/1-12/31".
 */
package islam.prayertimes.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PrayerParams(

    val calendar: String? = null,

    var dynamicParams: Map<String, DynamicParams>? = mapOf("1/1-12/31" to DynamicParams()),

    val paramType: String? = null

)
