/*
 * Builds ReverseGeocodingUseCase objects for Dagger from four Providers: two geocoder
 * repositories, a LocationProvider value and an Analytics object. get() resolves all four and
 * hands them to newInstance, which passes them to the use case constructor in the same order.
 * create() is a static shortcut for the constructor. No field is changed after construction, so
 * one factory can serve any number of get() calls.
 */
package ru.galrivio.location.internal.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galrivio.location.internal.data.repository.AndroidGeocoderRepository;
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository;
import ru.galrivio.location.internal.utils.LocationProvider;

/**
 * Factory responsible for creating instances of {@link ReverseGeocodingUseCase}.
 * Provides dependency injection for geocoding services and analytics.
 */
public final class ReverseGeocodingUseCase_Factory implements Factory<ReverseGeocodingUseCase> {
    /**
     * Each field holds a Provider, not a resolved value, so the dependency is resolved at get()
     * time rather than when the factory is built.
     */
    private final Provider<AndroidGeocoderRepository> androidGeocoderRepositoryProvider;
    private final Provider<OSMGeocoderRepository> osmGeocoderRepositoryProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<Analytics> analyticsProvider;

    public ReverseGeocodingUseCase_Factory(Provider<AndroidGeocoderRepository> androidGeocoderRepo, Provider<OSMGeocoderRepository> osmGeocoderRepo, Provider<LocationProvider> locationProv, Provider<Analytics> analyticsProv) {
        this.androidGeocoderRepositoryProvider = androidGeocoderRepo;
        this.osmGeocoderRepositoryProvider = osmGeocoderRepo;
        this.locationProvider = locationProv;
        this.analyticsProvider = analyticsProv;
    }

    @Override
    public ReverseGeocodingUseCase get() {
        // Providers are resolved left to right, Android repository, OSM repository, location,
        // analytics, matching the parameter order of the use case constructor.
        return newInstance(androidGeocoderRepositoryProvider.get(), osmGeocoderRepositoryProvider.get(), locationProvider.get(), analyticsProvider.get());
    }

    public static ReverseGeocodingUseCase_Factory create(Provider<AndroidGeocoderRepository> androidGeocoderRepositoryProvider, Provider<OSMGeocoderRepository> osmGeocoderRepositoryProvider, Provider<LocationProvider> locationProvider, Provider<Analytics> analyticsProvider) {
        return new ReverseGeocodingUseCase_Factory(androidGeocoderRepositoryProvider, osmGeocoderRepositoryProvider, locationProvider, analyticsProvider);
    }

    /**
     * Argument order must match the constructor exactly, since the two repository types are
     * distinct but a swap of arguments would need a matching signature change.
     */
    public static ReverseGeocodingUseCase newInstance(AndroidGeocoderRepository androidGeocoderRepository, OSMGeocoderRepository osmGeocoderRepository, LocationProvider locationProvider, Analytics analytics) {
        return new ReverseGeocodingUseCase(androidGeocoderRepository, osmGeocoderRepository, locationProvider, analytics);
    }
}
