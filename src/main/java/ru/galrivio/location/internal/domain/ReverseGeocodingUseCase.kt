package ru.galrivio.location.internal.domain

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.data.repository.AndroidGeocoderRepository
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository
import ru.galrivio.location.internal.utils.LocationProvider

/**
 * Сценарий использования для обратного геокодирования.
 *
 * Конвертирует географические координаты (широта и долгота) в адрес
 * (Placemark) с использованием выбранного провайдера геокодирования.
 *
 * Поддерживает два провайдера:
 * - Android Geocoder
 * - OpenStreetMap
 *
 * Автоматически логирует результаты геокодирования через [Analytics].
 *
 * @property androidGeocoderRepository Репозиторий Android Geocoder
 * @property osmGeocoderRepository Репозиторий OpenStreetMap
 * @property locationProvider Тип используемого провайдера
 * @property analytics Аналитический слой для логирования
 */
class ReverseGeocodingUseCase(
    private val androidGeocoderRepository: AndroidGeocoderRepository,
    private val osmGeocoderRepository: OSMGeocoderRepository,
    private val locationProvider: LocationProvider,
    private val analytics: Analytics
) {

    /**
     * Выполняет обратное геокодирование координат.
     *
     * Логирует результат (успех или ошибку) через [analytics].
     *
     * @param lat Широта
     * @param lon Долгота
     * @param locale Локаль для адреса
     * @return [Result] с объектом [IPlacemark] или ошибкой
     */
    suspend fun execute(
        lat: Double,
        lon: Double,
        locale: Locale
    ): Result<IPlacemark> {
        // Start time is taken before dispatch so the delay covers the whole repository call.
        // LocalDateTime follows the wall clock, so a clock change mid-call skews the delay and can
        // even make it negative.
        val now = LocalDateTime.now()
        // The provider is fixed at construction. A failure is not retried with the other
        // repository.
        val result = when (locationProvider) {
            LocationProvider.ANDROID_SDK -> androidGeocoderRepository.reverseGeocoding(lat, lon, locale)
            LocationProvider.OSM -> osmGeocoderRepository.reverseGeocoding(lat, lon, locale)
        }
        // Delay is measured when the callback runs, after the call returns. For example, a start
        // at 12:00:00.250 and a finish at 12:00:01.000 gives 750.
        result.onSuccess {
            analytics.geocoderResult(isSuccess = true, delay = now.until(LocalDateTime.now(), ChronoUnit.MILLIS))
        }
        result.onFailure { throwable ->
            analytics.geocoderResult(isSuccess = false, delay = now.until(LocalDateTime.now(), ChronoUnit.MILLIS), e = throwable)
        }
        // The result is returned exactly as the repository produced it. Logging neither wraps nor
        // replaces a failure.
        return result
    }
}
