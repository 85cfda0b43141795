/*
 * Serializable coordinates that build a fresh Android Location on each read.
 */
package ru.galrivio.location.api.model

import android.location.Location
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ILocation(
  var latitude: Double,
  var longitude: Double,
  var altitude: Double?,
) {

  val location: Location
    get() {
      val location = Location("location")
      location.latitude = latitude
      location.longitude = longitude
      // A null altitude is stored as 0.0, so it looks the same as sea level.
      location.altitude = altitude ?: 0.0
      return location
    }

}
