/*
 * Converts Android Geocoder addresses and OSM DTOs into `IPlacemark`, then merges both in
 * `mapTotoPlacemark`. The merge keeps Geocoder names as the main fields and puts OSM names into
 * `iPlacemarkLocale`. When OSM supplies a country and a locality, the merge also attaches a square
 * region about 100 m wide, built by the two private offset helpers.
 */
package ru.galrivio.location.internal.data.mapper

import android.location.Address
import android.location.Location

import kotlin.math.PI
import kotlin.math.cos

import ru.galrivio.location.api.model.ILocation
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.api.model.IPlacemarkLocale
import ru.galrivio.location.api.model.IRegion
import ru.galrivio.location.internal.data.model.OSMReverseDTO

/**
 * `name` falls back from locality to subAdminArea to adminArea to countryName, and is null when
 * all four are null. Altitude is fixed at 0.0.
 */
fun Address.toPlacemark(): IPlacemark = IPlacemark(
    name = locality ?: subAdminArea ?: adminArea ?: countryName,
    isoCountryCode = countryCode,
    country = countryName,
    administrativeArea = adminArea,
    subAdministrativeArea = subAdminArea,
    locality = locality,
    iLocation = ILocation(
        latitude = this.latitude,
        longitude = this.longitude,
        altitude = 0.0
    )
)

fun OSMReverseDTO.toPlacemark() = IPlacemark(
    name = this.address.town ?: this.address.city ?: this.address.village
    ?: this.address.municipality ?: this.address.county ?: this.address.stateDistrict
    ?: this.address.province ?: this.address.state ?: this.address.region
    ?: this.address.country,
    country = this.address.country,
    isoCountryCode = this.address.countryCode,
    administrativeArea =  this.address.state ?: this.address.province ?: this.address.region,
    subAdministrativeArea = this.address.stateDistrict ?: this.address.county ?: this.address.municipality,
    locality = this.address.suburb ?: this.address.cityDistrict ?: this.address.district
    ?: this.address.borough ?: this.address.subdivision ?: this.address.neighbourhood
    ?: this.address.residential,
    subLocality = this.address.town ?: this.address.city ?: this.address.village,
    iLocation = ILocation(
        latitude = this.lat.toDouble(),
        longitude = this.lon.toDouble(),
        altitude = null),
    iRegion = null,
    iPlacemarkLocale = null
)

private fun getLatitude(location: Location, distance: Double): Double {
    val earthRadius = 6378137.0

    // Turns metres north into degrees on a sphere. For 50 m: 50 / 6378137 ≈ 7.84e-6 rad ≈
    // 0.00045°. A negative distance moves south.
    val dLatitude = distance / earthRadius
    return location.latitude + dLatitude * 180 / PI
}

private fun getLongitude(location: Location, distance: Double): Double { // метры
    val earthRadius = 6378137.0

    // Dividing by the cosine of latitude widens the offset as meridians converge. At 60° the
    // cosine is 0.5, so 50 m becomes about 0.0009°.
    val dLongitude = distance / (earthRadius * cos(PI * location.latitude / 180))
    return location.longitude + dLongitude * 180 / PI
}

fun mapTotoPlacemark(location: Location, address: IPlacemark?, oSMAddress: IPlacemark?, zoneId: String): IPlacemark {
    // Shadows the parameter. OSM coordinates win, then Geocoder coordinates, then the device
    // location passed in.
    val location = oSMAddress?.iLocation?.location ?: run {
        address?.iLocation?.let { it.location } ?: location
    }

    // Built only when OSM returned both a country and a locality. The corners sit 50 m north-east
    // and 50 m south-west of the chosen location.
    val iBounds = if (oSMAddress?.country != null && oSMAddress.locality != null) {
        IRegion(
            northeastLat = getLatitude(location, 50.0),
            northeastLng = getLongitude(location, 50.0),
            southwestLat = getLatitude(location, -50.0),
            southwestLng = getLongitude(location, -50.0)
        )
    } else {
        null
    }

    // Geocoder fields are primary, and only the ISO code falls back to OSM. OSM names go
    // separately into iPlacemarkLocale.
    return IPlacemark(
        name = address?.name,
        isoCountryCode = address?.isoCountryCode ?: oSMAddress?.isoCountryCode,
        country = address?.country,
        administrativeArea = address?.administrativeArea,
        subAdministrativeArea = address?.subAdministrativeArea,
        subLocality = address?.subLocality,
        locality = address?.locality,
        iLocation = ILocation(
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = location.altitude
        ),
        zoneId = zoneId,
        iRegion = iBounds,
        iPlacemarkLocale = oSMAddress?.let {
            // Present only when OSM answered, so callers get OSM names beside the Geocoder ones.
            IPlacemarkLocale(
                name = it.name,
                country = it.country,
                administrativeArea = it.administrativeArea,
                subAdministrativeArea = it.subAdministrativeArea,
                subLocality = it.subLocality,
                locality = it.locality,
            )
        }
    )
}
