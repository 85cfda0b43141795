package ru.galrivio.location.internal.domain

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import ru.galrivio.location.api.model.IPlacemark
import ru.galrivio.location.internal.data.repository.AndroidGeocoderRepository
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository
import ru.galrivio.location.internal.utils.LocationProvider

/**
 * Сценарий использования для поиска локаций по названию.
 *
 * Ищет географическое местоположение на основании текстового запроса
 * с использованием выбранного провайдера.
 *
 * Поддерживает два провайдера:
 * - Android Geocoder
 * - OpenStreetMap
 *
 * Автоматически логирует результаты поиска через [Analytics].
 *
 * @property androidGeocoderRepository Репозиторий Android Geocoder
 * @property osmGeocoderRepository Репозиторий OpenStreetMap
 * @property locationProvider Тип используемого провайдера
 * @property analytics Аналитический слой для логирования
 */
class SearchLocationUseCase(
    private val androidGeocoderRepository: AndroidGeocoderRepository,
    private val osmGeocoderRepository: OSMGeocoderRepository,
    private val locationProvider: LocationProvider,
    private val analytics: Analytics
) {

    /**
     * Выполняет поиск локации по текстовому запросу.
     *
     * Логирует результат (успех или ошибку) через [analytics].
     *
     * @param query Текстовый запрос для поиска
     * @param locale Локаль для результатов
     * @return [Result] со списком найденных локаций или ошибкой
     */
    suspend fun execute(
        query: String,
        locale: Locale
    ): Result<List<IPlacemark>> {
        // Start time is taken before dispatch so the delay covers the search itself. LocalDateTime
        // follows the wall clock, so a clock change mid-call skews the delay and can even make it
        // negative.
        val now = LocalDateTime.now()
        // The provider is fixed at construction. A failed search does not fall back to the other
        // repository.
        val result = when (locationProvider) {
            LocationProvider.ANDROID_SDK -> androidGeocoderRepository.searchLocation(query, locale)
            LocationProvider.OSM -> osmGeocoderRepository.searchLocation(query, locale)
        }
        // An empty list still counts as success and is logged with isSuccess = true. For example,
        // a start at 10:00:00.100 and a finish at 10:00:00.400 gives 300.
        result.onSuccess {
            analytics.geocoderResult(isSuccess = true, delay = now.until(LocalDateTime.now(), ChronoUnit.MILLIS))
        }
        result.onFailure { throwable ->
            analytics.geocoderResult(isSuccess = false, delay = now.until(LocalDateTime.now(), ChronoUnit.MILLIS), e = throwable)
        }
        // The result is returned unchanged, whether success or failure.
        return result
    }
}
