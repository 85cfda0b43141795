package ru.galrivio.location.internal.domain

import network.ApiException
import ru.galrivio.location.api.IALocationAnalyticsService
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.utils.LocationProvider

/**
 * Класс для отслеживания аналитических событий модуля location.
 *
 * Обеспечивает логирование событий геокодирования и обновления placemark,
 * а также устанавливает свойства пользователя для аналитики.
 *
 * @property analyticsService Сервис аналитики (может быть null)
 * @property locationProvider Тип используемого провайдера местоположения (OSM или Android SDK)
 */
class Analytics(
    private val analyticsService: IALocationAnalyticsService?,
    private val locationProvider: LocationProvider
) {

    /**
     * Логирует событие результата геокодирования.
     *
     * @param isSuccess Признак успешности операции
     * @param delay Задержка выполнения в миллисекундах
     * @param e Возникшее исключение (если есть)
     */
    fun geocoderResult(isSuccess: Boolean, delay: Long, e: Throwable? = null) {
        // The service may be null. In that case nothing is computed or logged.
        if (analyticsService == null) return
        // This `when` is exhaustive over LocationProvider, so adding a provider makes both methods
        // fail to compile until a label is given here.
        val provider = when (locationProvider) {
            LocationProvider.OSM -> "OSM"
            LocationProvider.ANDROID_SDK -> "Android SDK"
        }
        // Only ApiException carries an error code. Any other throwable, or a null one, yields no
        // code.
        val code = (e as? ApiException)?.code
        // ApiException reports its own text, and other throwables report their message. When the
        // message or `e` is null, no text is sent.
        val errorText = when (e) {
            is ApiException -> e.text
            else -> e?.message
        }
        // listOfNotNull drops an absent code or text. A success event therefore carries just three
        // params, and a failure carries four or five.
        val params = listOfNotNull(
            Pair("Location provider", provider),
            Pair("Is success", isSuccess),
            Pair("Delay", delay),
            code?.let { Pair("Error code", it) },
            errorText?.let { Pair("Error text", it) }
        )
        analyticsService.logEvent("Geocoder", params)
    }

    /**
     * Обновляет данные о placemark для аналитики.
     *
     * Устанавливает свойства пользователя и логирует событие,
     * если сервис аналитики доступен.
     *
     * @param placemark Объект placemark для сохранения в аналитику
     */
    fun setPlacemark(placemark: IPlacemark) {
        if (analyticsService == null) return
        // Missing fields are sent as "empty", so the seven keys are always present.
        val isoCountryCode = placemark.isoCountryCode ?: "empty"
        val administrativeArea = placemark.administrativeArea ?: "empty"
        val subAdministrativeArea = placemark.subAdministrativeArea ?: "empty"
        val locality = placemark.locality ?: "empty"
        val subLocality = placemark.subLocality ?: "empty"
        // This is "Empty" when there is no country code. Otherwise it is "true" or "false",
        // depending on whether the locale placemark has a locality or sub-locality.
        val hasLocalityName = if (placemark.isoCountryCode == null) "Empty"
        else (placemark.iPlacemarkLocale?.locality != null || placemark.iPlacemarkLocale?.subLocality != null).toString()
        val provider = when (locationProvider) {
            LocationProvider.OSM -> "OSM"
            LocationProvider.ANDROID_SDK -> "Android SDK"
        }
        val params = listOf(
            Pair("Location provider", provider),
            Pair("Have a locality name", hasLocalityName),
            Pair("Iso country code", isoCountryCode),
            Pair("Administrative area", administrativeArea),
            Pair("Sub administrative area", subAdministrativeArea),
            Pair("Locality", locality),
            Pair("Sub locality", subLocality),
        )
        // The same list is set as user properties and also logged as the event.
        analyticsService.setUserProperties(params)
        analyticsService.logEvent("Placemark", params)
    }
}
