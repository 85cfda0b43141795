package app.placemark

import clock.ClockSource
import location.LocationData
import ru.galrivio.location.api.model.IPlacemark

/**
 * The name is null when the placemark has no locale data.
 */
fun IPlacemark.toUI(): LocationData {
    return LocationData(
        name = iPlacemarkLocale?.name,
        clockSource = ClockSource(
            latitude = iLocation.latitude,
            longitude = iLocation.longitude,
        )
    )
}
