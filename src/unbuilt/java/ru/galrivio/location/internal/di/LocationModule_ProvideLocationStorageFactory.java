package ru.galrivio.location.internal.di;

import android.content.Context;

import fb.a_2;

import ru.galrivio.location.internal.data.storage.LocationStorage;

import app.widget.util.r_2;

import x8.d_2;

/**
 * Reads the context from its provider on each get() and asks the module for a LocationStorage. The
 * cast requires the provider to yield a Context.
 */
public final class LocationModule_ProvideLocationStorageFactory
    implements d_2 {
  private final LocationModule module;

  private final a_2 contextProvider;

  public LocationModule_ProvideLocationStorageFactory(
      LocationModule module, a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationStorage get() {
    return provideLocationStorage(module, (Context) contextProvider.get());
  }

  public static LocationModule_ProvideLocationStorageFactory create(
      LocationModule module, a_2 contextProvider) {
    return new LocationModule_ProvideLocationStorageFactory(module, contextProvider);
  }

  /**
   * Static form taking the context directly, usable without a factory instance.
   */
  public static LocationStorage provideLocationStorage(LocationModule instance, Context context) {
    LocationStorage storage = instance.provideLocationStorage(context);
    r_2.h(storage);
    return storage;
  }
}
