/*
 * Serializable properties record; every field is nullable and defaults to null, so omitted keys
 * decode without failing.
 */
package islam.prayertimes.data.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PropertiesResponse(

    val osmId: Int? = null,

    val prayerParams: PrayerParams? = null,

    val level: Int? = null,

    val name: String? = null,

    val isoCode: String? = null

)
