/*
 * Pairs an optional display name with an osmdroid map coordinate.
 */
package location

import org.osmdroid.util.GeoPoint

data class LocationData(
    val name: String?,
    val geoPoint: GeoPoint
)
