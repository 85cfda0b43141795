/*
 * Turns LocationModule.provideLocationStorage into a Dagger Factory. get() reads the context from
 * its provider and calls the static provideLocationStorage, which delegates to the module and
 * enforces a non-null result. The component wraps this factory in DoubleCheck, so the module runs
 * once per component.
 */
package ru.galrivio.location.internal.di;

import android.content.Context;

import javax.inject.Provider;

import ru.galrivio.location.internal.data.storage.LocationStorage;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LocationModule_ProvideLocationStorageFactory
    implements Factory {
  private final LocationModule module;

  private final Provider contextProvider;

  public LocationModule_ProvideLocationStorageFactory(
      LocationModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationStorage get() {
    return provideLocationStorage(module, (Context) contextProvider.get());
  }

  public static LocationModule_ProvideLocationStorageFactory create(
      LocationModule module, Provider contextProvider) {
    return new LocationModule_ProvideLocationStorageFactory(module, contextProvider);
  }

  public static LocationStorage provideLocationStorage(LocationModule instance, Context context) {
    LocationStorage storage = instance.provideLocationStorage(context);
    // Throws NullPointerException if the module returns null storage.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
