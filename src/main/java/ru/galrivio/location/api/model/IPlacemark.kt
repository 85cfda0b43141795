package ru.galrivio.location.api.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate
import java.time.Month
import java.time.ZoneId

@Serializable
@Keep
data class IPlacemark(
  var name: String? = null,
  var isoCountryCode: String? = null,
  var country: String? = null,
  var administrativeArea: String? = null,
  var subAdministrativeArea: String? = null,
  var locality: String? = null,
  var subLocality: String? = null,
  var zoneId: String = ZoneId.systemDefault().id,
  var iLocation: ILocation,
  @SerialName("IRegion") var iRegion: IRegion? = null,
  @SerialName("IPlacemarkLocale") var iPlacemarkLocale: IPlacemarkLocale? = IPlacemarkLocale()
) {
  companion object {
    // From 1 March 2024, Kazakhstan placemarks (or placemarks with an Almaty/Qostanay zone) use UTC+5.
    fun IPlacemark.getTimeZone(date: LocalDate): ZoneId {
      val dayTimeChangeDate: LocalDate =
        LocalDate.of(2024, Month.MARCH, 1)
      // Inclusive: the cutoff day itself uses the new offset.
      val useNewTimeZone =
        when {
          date.isEqual(dayTimeChangeDate) -> true
          date.isAfter(dayTimeChangeDate) -> true
          else -> false
        }
      // The fallback ZoneId.of(zoneId) throws DateTimeException if zoneId is not a valid id.
      return when {
        isoCountryCode == "KZ" && useNewTimeZone -> ZoneId.of("UTC+5")
        // Checks this placemark's zoneId, so a placemark in one of these zones gets UTC+5 from the
        // cutoff on.
        listOf(
          "Asia/Almaty",
          "Asia/Qostanay",
        ).contains(zoneId) &&
          useNewTimeZone -> ZoneId.of("UTC+5")
        else -> ZoneId.of(zoneId)
      }
    }
  }
}
