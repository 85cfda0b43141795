package ru.galrivio.location.internal.di;

import fb.a_2;

import ru.galrivio.location.api.IALocationAnalyticsService;
import ru.galrivio.location.internal.domain.Analytics;
import ru.galrivio.location.internal.utils.LocationProvider;

import app.widget.util.r_2;

import x8.d_2;

/**
 * Resolves the analytics service and location provider on every get() call, then delegates to the
 * module. The casts throw ClassCastException if a provider yields another type.
 */
public final class LocationModule_ProvideAnalyticsFactory implements d_2 {
  private final LocationModule module;

  private final a_2 iaLocationAnalyticsServiceProvider;

  private final a_2 locationProvider;

  public LocationModule_ProvideAnalyticsFactory(
      LocationModule module,
      a_2 iaLocationAnalyticsServiceProvider,
      a_2 locationProvider) {
    this.module = module;
    this.iaLocationAnalyticsServiceProvider = iaLocationAnalyticsServiceProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(
        module,
        (IALocationAnalyticsService) iaLocationAnalyticsServiceProvider.get(),
        (LocationProvider) locationProvider.get());
  }

  public static LocationModule_ProvideAnalyticsFactory create(
      LocationModule module,
      a_2 iaLocationAnalyticsServiceProvider,
      a_2 locationProvider) {
    return new LocationModule_ProvideAnalyticsFactory(
        module, iaLocationAnalyticsServiceProvider, locationProvider);
  }

  /**
   * Static form for callers that already hold both dependencies. No provider lookup happens here.
   */
  public static Analytics provideAnalytics(
      LocationModule instance,
      IALocationAnalyticsService iaLocationAnalyticsService,
      LocationProvider locationProvider) {
    Analytics analytics = instance.provideAnalytics(iaLocationAnalyticsService, locationProvider);
    r_2.h(analytics);
    return analytics;
  }
}
