/*
 * Builds the banners to show from a JSON array in remote config. Banners are filtered by the
 * device's placemark, an optional date interval and the hide flags in BannerStore. The other
 * methods read and write show counts and hide flags in BannerStore by key.
 */
package islam.galrivio.data.repository

import banner.BannersRepository
import app.config.RemoteConfigKey
import islam.galrivio.data.models.BannerDataModel
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.mapper.toDomain
import app.ui.model.BannerDomain
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.IPlacemark
import banner.BannerStore

class BannerRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val bannersStorage: BannerStore,
    private val locationFacadeApi: LocationFacadeApi,
) : BannersRepository {
    override fun containsBanner(key: String): Boolean = bannersStorage.containsNumberOfShow(key)

    override fun containsHideBanner(key: String): Boolean = bannersStorage.containsHide(key)

    override fun getBanners(): List<BannerDomain>? {
        // Returns null both when no placemark is known and when the banner config is empty, so
        // callers can't tell these cases apart.
        val placemark = locationFacadeApi.placemark ?: return null
        if (remoteConfig.getString(RemoteConfigKey.BANNER.value).isEmpty()) return null

        return Json { ignoreUnknownKeys = true }
            .decodeFromString(
                ListSerializer(BannerDataModel.serializer()),
                remoteConfig.getString(RemoteConfigKey.BANNER.value)
            )
            .filter {
                (it.timeInterval == null || filterByTimeInterval(it.timeInterval!!)) &&
                        filterByPlacemark(it, placemark) &&
                        !bannersStorage.containsHide(it.id)
            }.map { it.toDomain(bannersStorage.getNumberOfShow(it.id) >= 5) }
    }

    override fun getNumberOfShowBanner(key: String): Int = bannersStorage.getNumberOfShow(key)

    override fun hideBanner(key: String) = bannersStorage.hide(key)

    private fun filterByPlacemark(bannerDataModel: BannerDataModel, placemark: IPlacemark): Boolean {
        val inPlacemark = bannerDataModel.inPlacemark
        val outPlacemark = bannerDataModel.outPlacemark

        // A null list allows any place. Otherwise at least one entry must match by isEqual, so an
        // empty list hides the banner.
        val inCheck =
            inPlacemark == null ||
                    inPlacemark.any {
                        it.isEqual(
                            placemark.isoCountryCode,
                            placemark.administrativeArea,
                            placemark.subAdministrativeArea,
                            placemark.locality
                        )
                    }
        // A null or empty list excludes nothing. A match here hides the banner even when the
        // inclusion list also matches.
        val outCheck =
            outPlacemark == null ||
                    outPlacemark.none {
                        it.isEqual(
                            placemark.isoCountryCode,
                            placemark.administrativeArea,
                            placemark.subAdministrativeArea,
                            placemark.locality
                        )
                    }

        return inCheck && outCheck
    }

    /**
     * The interval is "start-end", each in year/month/day form, and both ends are inclusive. The
     * regex keeps the month as written through $1, so in a non-leap current year ".../02/29"
     * becomes ".../02/28".
     */
    private fun filterByTimeInterval(timeInterval: String): Boolean {
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy/M/d")
        // February 29 is replaced by the last day of February in the current year
        val checkedTimeInterval =
            timeInterval.replace(
                Regex("(?<=/)(0?2)/29"),
                "\$1/" + LocalDate.of(currentDate.year, Month.FEBRUARY, 1).lengthOfMonth()
            )
        // Exactly two dates are read. A missing "-" or an unparseable date hides the banner.
        val bannerDate = checkedTimeInterval.split("-").toTypedArray()
        // Only parts 0 and 1 are read, so any text after a second "-" is ignored.
        val (startDate, endDate) = runCatching {
            LocalDate.parse(bannerDate[0], formatter) to LocalDate.parse(bannerDate[1], formatter)
        }.getOrElse { return false }

        return (currentDate.isEqual(startDate) || currentDate.isAfter(startDate)) &&
                (currentDate.isEqual(endDate) || currentDate.isBefore(endDate))
    }

    override fun setNumberOfShowBanner(key: String, numberOfShow: Int) =
        bannersStorage.setNumberOfShow(key, numberOfShow)
}
