/*
 * Adapts LocationModule.provideAnalytics to Dagger's Factory interface, resolving the analytics
 * service and the location provider from their providers on each get(). The static create() builds
 * the factory for component wiring. The static provideAnalytics() performs the module call plus a
 * non-null check, so code outside the graph can reuse the same path.
 */
package ru.galrivio.location.internal.di;

import javax.inject.Provider;

import ru.galrivio.location.api.IALocationAnalyticsService;
import ru.galrivio.location.internal.domain.Analytics;
import ru.galrivio.location.internal.utils.LocationProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LocationModule_ProvideAnalyticsFactory implements Factory {
  private final LocationModule module;

  private final Provider iaLocationAnalyticsServiceProvider;

  private final Provider locationProvider;

  public LocationModule_ProvideAnalyticsFactory(
      LocationModule module,
      Provider iaLocationAnalyticsServiceProvider,
      Provider locationProvider) {
    this.module = module;
    this.iaLocationAnalyticsServiceProvider = iaLocationAnalyticsServiceProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public Analytics get() {
    // Both inputs are resolved at call time, so a cached upstream provider yields its shared
    // instance here.
    return provideAnalytics(
        module,
        (IALocationAnalyticsService) iaLocationAnalyticsServiceProvider.get(),
        (LocationProvider) locationProvider.get());
  }

  public static LocationModule_ProvideAnalyticsFactory create(
      LocationModule module,
      Provider iaLocationAnalyticsServiceProvider,
      Provider locationProvider) {
    return new LocationModule_ProvideAnalyticsFactory(
        module, iaLocationAnalyticsServiceProvider, locationProvider);
  }

  public static Analytics provideAnalytics(
      LocationModule instance,
      IALocationAnalyticsService iaLocationAnalyticsService,
      LocationProvider locationProvider) {
    Analytics analytics = instance.provideAnalytics(iaLocationAnalyticsService, locationProvider);
    // Throws NullPointerException if the module returned null, although the service argument
    // itself may be null.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
