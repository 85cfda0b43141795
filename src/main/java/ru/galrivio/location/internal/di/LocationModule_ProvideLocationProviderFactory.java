/*
 * Wraps LocationModule.provideLocationProvider as a Dagger Factory. get() takes the context from
 * its provider and hands it to the static provideLocationProvider, which calls the module and
 * rejects a null result. Without outside caching, each get() asks the module again.
 */
package ru.galrivio.location.internal.di;

import android.content.Context;

import javax.inject.Provider;

import ru.galrivio.location.internal.utils.LocationProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LocationModule_ProvideLocationProviderFactory
    implements Factory {
  private final LocationModule module;

  private final Provider contextProvider;

  public LocationModule_ProvideLocationProviderFactory(
      LocationModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(module, (Context) contextProvider.get());
  }

  public static LocationModule_ProvideLocationProviderFactory create(
      LocationModule module, Provider contextProvider) {
    return new LocationModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  public static LocationProvider provideLocationProvider(
      LocationModule instance, Context context) {
    LocationProvider provider = instance.provideLocationProvider(context);
    // A null from the module raises NullPointerException here rather than passing into the graph.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
