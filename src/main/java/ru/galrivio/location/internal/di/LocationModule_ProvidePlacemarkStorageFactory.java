/*
 * Exposes LocationModule.providePlacemarkStorage as a Dagger Factory. get() fetches the context
 * from contextProvider and passes it, with the module, to the static providePlacemarkStorage. That
 * method is the one place the module is called and its result checked, so get() and any direct
 * caller get the same null handling.
 */
package ru.galrivio.location.internal.di;

import android.content.Context;

import javax.inject.Provider;

import ru.galrivio.location.internal.data.storage.PlacemarkStorage;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LocationModule_ProvidePlacemarkStorageFactory
    implements Factory {
  private final LocationModule module;

  private final Provider contextProvider;

  public LocationModule_ProvidePlacemarkStorageFactory(
      LocationModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacemarkStorage get() {
    return providePlacemarkStorage(module, (Context) contextProvider.get());
  }

  public static LocationModule_ProvidePlacemarkStorageFactory create(
      LocationModule module, Provider contextProvider) {
    return new LocationModule_ProvidePlacemarkStorageFactory(module, contextProvider);
  }

  public static PlacemarkStorage providePlacemarkStorage(
      LocationModule instance, Context context) {
    PlacemarkStorage storage = instance.providePlacemarkStorage(context);
    // Throws NullPointerException when the module yields null.
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
