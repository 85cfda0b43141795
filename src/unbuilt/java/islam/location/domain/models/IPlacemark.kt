/*
 * Holds a serializable place description (names, country and area fields, an hour-based UTC
 * offset, and nested location, region and locale objects), all of which are mutable and defaulted
 * so an empty instance can be built.
 */
package islam.location.domain.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.util.Date
import java.util.TimeZone

/**
 * The timeZone default is the device zone's offset at construction time, so daylight saving is
 * included, converted from milliseconds to hours: 19800000 ms / 3600000 = 5.5.
 */
@Serializable
@Keep
data class IPlacemark(
    var name: String? = null,
    var isoCountryCode: String? = null,
    var country: String? = null,
    var administrativeArea: String? = null,
    var subAdministrativeArea: String? = null,
    var locality: String? = null,
    var timeZone: Float = TimeZone.getDefault().getOffset(Date().time).toFloat() / 3600000,
    var ILocation: ILocation? = ILocation(),
    var IRegion: IRegion? = IRegion(),
    var IPlacemarkLocale: IPlacemarkLocale? = IPlacemarkLocale()
)
