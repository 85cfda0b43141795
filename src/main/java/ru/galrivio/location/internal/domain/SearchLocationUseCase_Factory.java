/*
 * Builds SearchLocationUseCase objects for Dagger, with the same shape as the reverse geocoding
 * factory: four Providers covering two geocoder repositories, a LocationProvider value and
 * Analytics. get() resolves each provider once per call and passes the results to newInstance,
 * which calls the constructor. create() only forwards its arguments to the factory constructor.
 * The fields are final, so a factory keeps the same providers for its lifetime.
 */
package ru.galrivio.location.internal.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galrivio.location.internal.data.repository.AndroidGeocoderRepository;
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository;
import ru.galrivio.location.internal.utils.LocationProvider;

/**
 * Factory for creating instances of {@link SearchLocationUseCase}.
 * Handles dependency injection for geocoding and analytics services.
 */
public final class SearchLocationUseCase_Factory implements Factory<SearchLocationUseCase> {
    private final Provider<AndroidGeocoderRepository> androidGeocoderRepositoryProvider;
    private final Provider<OSMGeocoderRepository> osmGeocoderRepositoryProvider;
    private final Provider<LocationProvider> locationProvider;
    /**
     * Analytics is injected through its own Provider, which Analytics_Factory can supply.
     */
    private final Provider<Analytics> analyticsProvider;

    public SearchLocationUseCase_Factory(Provider<AndroidGeocoderRepository> androidGeocoderRepo, Provider<OSMGeocoderRepository> osmGeocoderRepo, Provider<LocationProvider> locationProv, Provider<Analytics> analyticsProv) {
        this.androidGeocoderRepositoryProvider = androidGeocoderRepo;
        this.osmGeocoderRepositoryProvider = osmGeocoderRepo;
        this.locationProvider = locationProv;
        this.analyticsProvider = analyticsProv;
    }

    @Override
    public SearchLocationUseCase get() {
        // Every get() call resolves all four providers again, in declaration order, before the use
        // case is constructed.
        return newInstance(androidGeocoderRepositoryProvider.get(), osmGeocoderRepositoryProvider.get(), locationProvider.get(), analyticsProvider.get());
    }

    public static SearchLocationUseCase_Factory create(Provider<AndroidGeocoderRepository> androidGeocoderRepositoryProvider, Provider<OSMGeocoderRepository> osmGeocoderRepositoryProvider, Provider<LocationProvider> locationProvider, Provider<Analytics> analyticsProvider) {
        return new SearchLocationUseCase_Factory(androidGeocoderRepositoryProvider, osmGeocoderRepositoryProvider, locationProvider, analyticsProvider);
    }

    public static SearchLocationUseCase newInstance(AndroidGeocoderRepository androidGeocoderRepository, OSMGeocoderRepository osmGeocoderRepository, LocationProvider locationProvider, Analytics analytics) {
        return new SearchLocationUseCase(androidGeocoderRepository, osmGeocoderRepository, locationProvider, analytics);
    }
}
