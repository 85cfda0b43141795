/*
 * Builds Analytics objects for Dagger. get() asks each of the two stored Providers for a value and
 * passes both to newInstance, which only calls the Analytics constructor. create() wraps a pair of
 * providers in a new factory. newInstance can also be called directly when both dependencies are
 * already at hand.
 */
package ru.galrivio.location.internal.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.galrivio.location.api.IALocationAnalyticsService;
import ru.galrivio.location.internal.utils.LocationProvider;

/**
 * Factory for creating instances of {@link Analytics}.
 * Manages dependency injection for analytics service and location provider.
 */
public final class Analytics_Factory implements Factory<Analytics> {
    private final Provider<IALocationAnalyticsService> analyticsServiceProvider;
    private final Provider<LocationProvider> locationProvider;

    public Analytics_Factory(Provider<IALocationAnalyticsService> analyticsService, Provider<LocationProvider> locationProv) {
        this.analyticsServiceProvider = analyticsService;
        this.locationProvider = locationProv;
    }

    @Override
    public Analytics get() {
        // Both providers are queried again on every get(), service first and location second, so
        // whether callers share instances depends on how those providers are bound.
        return newInstance(analyticsServiceProvider.get(), locationProvider.get());
    }

    public static Analytics_Factory create(
        Provider<IALocationAnalyticsService> analyticsService,
        Provider<LocationProvider> locationProvider
    ) {
        return new Analytics_Factory(analyticsService, locationProvider);
    }

    public static Analytics newInstance(
        IALocationAnalyticsService analyticsService,
        LocationProvider locationProvider
    ) {
        return new Analytics(analyticsService, locationProvider);
    }
}
