/*
 * Converts a placemark into location data, keeping its localized name (which may be null) and its
 * latitude and longitude as a GeoPoint.
 */
package app.placemark

import location.LocationData
import org.osmdroid.util.GeoPoint
import ru.galrivio.location.api.model.IPlacemark

fun IPlacemark.toUI(): LocationData {
    return LocationData(
        name = iPlacemarkLocale?.name,
        geoPoint = GeoPoint(
            iLocation.latitude,
            iLocation.longitude,
        )
    )
}
