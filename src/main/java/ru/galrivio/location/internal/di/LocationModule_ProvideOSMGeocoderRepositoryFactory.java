/*
 * Adapts LocationModule.provideOSMGeocoderRepository to Dagger's Factory and needs only the
 * module, with no injected inputs. get() forwards to the static method, which calls the module and
 * throws NullPointerException on a null repository.
 */
package ru.galrivio.location.internal.di;

import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LocationModule_ProvideOSMGeocoderRepositoryFactory
    implements Factory {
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

  public static OSMGeocoderRepository provideOSMGeocoderRepository(LocationModule instance) {
    // Each call asks the module again; sharing comes from the DoubleCheck wrapper in the
    // component.
    OSMGeocoderRepository repository = instance.provideOSMGeocoderRepository();
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
