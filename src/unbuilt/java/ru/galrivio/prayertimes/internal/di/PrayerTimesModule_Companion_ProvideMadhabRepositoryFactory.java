/*
 * Exposes Companion.provideMadhabRepository as a vp5 over the shared storage provider. get()
 * resolves the storage on each call, and the static method builds the repository through the
 * module and passes it to ck3.f before returning it.
 */
package ru.galrivio.prayertimes.internal.di;

import ru.galrivio.prayertimes.internal.prayertime.repository.MadhabRepository;
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.ck3;
import unnamed.vp5;

public final class PrayerTimesModule_Companion_ProvideMadhabRepositoryFactory implements vp5 {
  private final vp5 prayerTimesStorageProvider;

  private PrayerTimesModule_Companion_ProvideMadhabRepositoryFactory(
      vp5 prayerTimesStorageProvider) {
    this.prayerTimesStorageProvider = prayerTimesStorageProvider;
  }

  @Override
  public MadhabRepository get() {
    // The storage instance returned here is the one the component gives to every storage-backed
    // repository.
    return provideMadhabRepository((PrayerTimesStorage) prayerTimesStorageProvider.get());
  }

  public static PrayerTimesModule_Companion_ProvideMadhabRepositoryFactory create(
      vp5 prayerTimesStorageProvider) {
    return new PrayerTimesModule_Companion_ProvideMadhabRepositoryFactory(prayerTimesStorageProvider);
  }

  public static MadhabRepository provideMadhabRepository(PrayerTimesStorage prayerTimesStorage) {
    // Delegates construction to PrayerTimesModule.COMPANION.
    MadhabRepository repository = PrayerTimesModule.COMPANION.provideMadhabRepository(prayerTimesStorage);
    ck3.f(repository);
    return repository;
  }
}
