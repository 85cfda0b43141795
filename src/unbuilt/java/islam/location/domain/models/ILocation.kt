/*
 * A serializable model for coordinates that are all optional. The location property gives an
 * android Location only when latitude is set, and it copies latitude and longitude but not
 * altitude.
 */
package islam.location.domain.models

import android.location.Location

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ILocation(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var altitude: Double? = null
) {
    val location: Location?
        get() {
            var location: Location? = null
            if (latitude != null) {
                location = Location("location")
                location.latitude = latitude!!
                location.longitude = longitude!!
            }
            return location
        }
}
