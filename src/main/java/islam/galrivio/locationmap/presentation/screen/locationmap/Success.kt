/*
 * Loaded state of the location map, holding its LocationData.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap

import location.LocationData

data class Success(
    val data: LocationData,
) : LocationMapState
