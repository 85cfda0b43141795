package ru.galrivio.location.internal.di;

import android.content.Context;

import fb.a_2;

import ru.galrivio.location.internal.data.storage.PlacemarkStorage;

import app.widget.util.r_2;

import x8.d_2;

/**
 * Reads the context from its provider on each get() and asks the module for a PlacemarkStorage.
 * The cast requires the provider to yield a Context.
 */
public final class LocationModule_ProvidePlacemarkStorageFactory
    implements d_2 {
  private final LocationModule module;

  private final a_2 contextProvider;

  public LocationModule_ProvidePlacemarkStorageFactory(
      LocationModule module, a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacemarkStorage get() {
    return providePlacemarkStorage(module, (Context) contextProvider.get());
  }

  public static LocationModule_ProvidePlacemarkStorageFactory create(
      LocationModule module, a_2 contextProvider) {
    return new LocationModule_ProvidePlacemarkStorageFactory(module, contextProvider);
  }

  /**
   * Static form taking the context directly, usable without a factory instance.
   */
  public static PlacemarkStorage providePlacemarkStorage(
      LocationModule instance, Context context) {
    PlacemarkStorage storage = instance.providePlacemarkStorage(context);
    r_2.h(storage);
    return storage;
  }
}
