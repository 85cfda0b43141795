package ru.galrivio.location.internal.di;

import android.content.Context;

import fb.a_2;

import ru.galrivio.location.internal.utils.LocationProvider;

import app.widget.util.r_2;

import x8.d_2;

/**
 * Reads the context from its provider on each get() and asks the module for a LocationProvider.
 * The cast requires the provider to yield a Context.
 */
public final class LocationModule_ProvideLocationProviderFactory
    implements d_2 {
  private final LocationModule module;

  private final a_2 contextProvider;

  public LocationModule_ProvideLocationProviderFactory(
      LocationModule module, a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(module, (Context) contextProvider.get());
  }

  public static LocationModule_ProvideLocationProviderFactory create(
      LocationModule module, a_2 contextProvider) {
    return new LocationModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  /**
   * Static form taking the context directly, usable without a factory instance.
   */
  public static LocationProvider provideLocationProvider(
      LocationModule instance, Context context) {
    LocationProvider provider = instance.provideLocationProvider(context);
    r_2.h(provider);
    return provider;
  }
}
