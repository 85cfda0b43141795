package ru.galrivio.location.internal.di

import android.content.Context
import ru.galrivio.location.api.IALocationAnalyticsService
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository
import ru.galrivio.location.internal.data.storage.LocationStorage
import ru.galrivio.location.internal.data.storage.PlacemarkStorage
import ru.galrivio.location.internal.domain.Analytics
import ru.galrivio.location.internal.utils.LocationProvider
import ru.galrivio.location.internal.utils.currentLocationProvider

/**
 * Модуль для внедрения зависимостей в location модуль.
 *
 * Предоставляет реализации репозиториев и хранилищ для работы с геолокационными данными.
 */
class LocationModule {

    /** Предоставляет репозиторий для геокодирования с использованием OpenStreetMap */
    fun provideOSMGeocoderRepository() =
        OSMGeocoderRepository()

    /** Предоставляет текущий провайдер местоположения */
    fun provideLocationProvider(context: Context) =
        context.currentLocationProvider()

    /**
     * Предоставляет хранилище геолокационных данных.
     *
     * @param context Контекст приложения
     * @return Экземпляр [LocationStorage]
     */
    fun provideLocationStorage(context: Context): LocationStorage {
        // Each call builds a new LocationStorage. The module keeps no instance, so any sharing of
        // one store between consumers is up to whoever calls this.
        return LocationStorage(context)
    }

    /**
     * Предоставляет хранилище placemark данных.
     *
     * @param context Контекст приложения
     * @return Экземпляр [PlacemarkStorage]
     */
    fun providePlacemarkStorage(context: Context): PlacemarkStorage {
        // As with LocationStorage, every call returns a fresh PlacemarkStorage, and nothing here
        // caches it.
        return PlacemarkStorage(context)
    }

    /**
     * Предоставляет аналитический слой для location модуля.
     *
     * @param analyticsService Сервис аналитики (может быть null)
     * @param locationProvider Текущий провайдер местоположения
     * @return Экземпляр [Analytics] для отслеживания событий
     */
    fun provideAnalytics(
        analyticsService: IALocationAnalyticsService?,
        locationProvider: LocationProvider
    ) = Analytics(analyticsService, locationProvider)
}
