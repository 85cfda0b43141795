/*
 * Builds the list of mini apps to show. execute parses a JSON array of ServiceDataModel from the
 * MINI_APPS_V2 remote config key, then keeps only the services that pass three checks: the date
 * interval includes today, the placemark rules fit the current location, and the supported
 * languages include the app locale or "all". The location is read once and passed to every
 * placemark check. Any failure reading or parsing the config yields an empty list.
 */
package app.daldenix

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.gson.Gson
import app.config.RemoteConfigKey
import language.Language
import app.service.model.ServiceDataModel
import islam.galrivio.services.data.ServiceMarketingPlacemarkDataModel
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.IPlacemark

/**
 * Фильтрация мини приложений.
 */
class MiniAppFilter(
    private val remoteConfig: RemoteConfig,
    private val locationFacadeApi: LocationFacadeApi,
    private val context: Context
) {

    /**
     * Фильтруем приложения по языкам.
     */
    private fun filterByLanguages(service: ServiceDataModel): Boolean {
        // Текущий язык.
        val currentLanguage = Language.toLocale(Language.getAppLocale(context)).toLanguageTag()

        // True if any entry is "all" or equals the app locale's language tag, so an empty
        // supportLanguages list hides the service.
        return service
            .supportLanguages.firstOrNull { language -> language == "all" || language == currentLanguage } != null
    }

    /**
     * Метод проверяет находимся ли мы в стране, области, районе или городе
     * на данный момент и то, что мы находимся в области или районе, которыми
     * мы хотим исключить сервис.
     */
    private fun filterByPlacemark(service: ServiceDataModel, placemark: IPlacemark?): Boolean {
        // A null inPlacemark stays null, meaning no inclusion rule. Otherwise only the rules
        // matching the current placemark remain. A null placemark passes null for all four fields.
        val isEqualInPlacemark: List<ServiceMarketingPlacemarkDataModel>? = service.inPlacemark
            ?.filter { marketingPlacemark ->
                marketingPlacemark.isEqual(
                    isoCountryCode = placemark?.isoCountryCode,
                    administrativeArea = placemark?.administrativeArea,
                    subAdministrativeArea = placemark?.subAdministrativeArea,
                    locality = placemark?.locality
                )
            }

        val isEqualOutPlacemark: List<ServiceMarketingPlacemarkDataModel>? = service.outPlacemark
            ?.filter { marketingPlacemark ->
                marketingPlacemark.isEqual(
                    isoCountryCode = placemark?.isoCountryCode,
                    administrativeArea = placemark?.administrativeArea,
                    subAdministrativeArea = placemark?.subAdministrativeArea,
                    locality = placemark?.locality
                )
            }

        // A service is shown only if it has no inclusion rule or one of its inclusion rules
        // matches, and none of its exclusion rules match. A non-null but empty inPlacemark
        // therefore never shows it. For example, with inPlacemark on the current country and
        // outPlacemark on the current area, included is true and excluded is false, so the service
        // is hidden.
        val included = isEqualInPlacemark == null || isEqualInPlacemark.isNotEmpty()
        val excluded = isEqualOutPlacemark == null || isEqualOutPlacemark.isEmpty()
        return included && excluded
    }

    /**
     * Метод проверяет будет ли показано данное приложение в данный период.
     */
    private fun filterByTimeInterval(timeInterval: String?): Boolean {
        // Если временной интервал показа приложения не указан,
        // то оно всегда будет показываться.
        if (timeInterval == null) return true

        val current = LocalDate.now()
        // The interval is two such dates joined by "-". Single-letter M and d accept month and day
        // without leading zeros.
        val formatter = DateTimeFormatter.ofPattern("yyyy/M/d")

        // Any "2/29" or "02/29" right after a slash becomes "2/" plus February's length in the
        // current year, so in a non-leap year it turns into "2/28". The year written in the string
        // is not consulted.
        val split = timeInterval
            // 29 февраля добавлено для того,
            // если год не високосный, то не бросается исключение.
            .replace(
                Regex("(?<=/)0?2/29"),
                "2/${LocalDate.of(current.year, Month.FEBRUARY, 1).lengthOfMonth()}"
            )
            .split("-")
            .toTypedArray()

        // A missing "-" makes split[1] throw, and an unparseable date throws too. Both are caught
        // and hide the service.
        val (startTime, endTime) = runCatching {
            LocalDate.parse(split[0], formatter) to LocalDate.parse(split[1], formatter)
        }.getOrElse { return false }

        // Both bounds are inclusive and are compared with the device's current local date.
        val start = current.isEqual(startTime) || current.isAfter(startTime)
        return start && (current.isEqual(endTime) || current.isBefore(endTime))
    }

    /**
     * Метод фильтрует сервисы.
     */
    fun execute(): List<ServiceDataModel> {
        val placemark = locationFacadeApi.placemark

        val services = runCatching {
            val flags = remoteConfig.get(RemoteConfigKey.MINI_APPS_V2.value)
            Gson()
                .fromJson(flags.asString(), Array<ServiceDataModel>::class.java).toList()
        }.getOrDefault(emptyList())

        val filter = services.filter { service ->
            filterByTimeInterval(service.timeInterval) &&
                    filterByPlacemark(service, placemark) &&
                    filterByLanguages(service)
        }

        return mutableListOf<ServiceDataModel>().apply { addAll(filter) }
    }
}
