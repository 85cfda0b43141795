package ru.galrivio.location.internal.di;

import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository;

import app.widget.util.r_2;

import x8.d_2;

/**
 * Has no dependencies: each get() asks the module for a repository using only the module itself.
 */
public final class LocationModule_ProvideOSMGeocoderRepositoryFactory
    implements d_2 {
  private final LocationModule module;

  public LocationModule_ProvideOSMGeocoderRepositoryFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public OSMGeocoderRepository get() {
    return provideOSMGeocoderRepository(module);
  }

  public static LocationModule_ProvideOSMGeocoderRepositoryFactory create(LocationModule module) {
    return new LocationModule_ProvideOSMGeocoderRepositoryFactory(module);
  }

  /**
   * Static form for callers that hold the module but no factory instance.
   */
  public static OSMGeocoderRepository provideOSMGeocoderRepository(LocationModule instance) {
    OSMGeocoderRepository repository = instance.provideOSMGeocoderRepository();
    r_2.h(repository);
    return repository;
  }
}
