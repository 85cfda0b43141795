/*
 * Exposes Companion.provideIqamaParamsRepository as a vp5 over a single storage provider. get()
 * resolves the storage, hands it to the static method, which calls the module and passes the
 * repository to ck3.f before returning it.
 */
package ru.galrivio.prayertimes.internal.di;

import ru.galrivio.prayertimes.internal.prayertime.repository.IqamaParamsRepository;
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.ck3;
import unnamed.vp5;

public final class PrayerTimesModule_Companion_ProvideIqamaParamsRepositoryFactory implements vp5 {
  private final vp5 prayerTimesStorageProvider;

  private PrayerTimesModule_Companion_ProvideIqamaParamsRepositoryFactory(
      vp5 prayerTimesStorageProvider) {
    this.prayerTimesStorageProvider = prayerTimesStorageProvider;
  }

  @Override
  public IqamaParamsRepository get() {
    // The storage provider passed in by the component is shared with the madhab, visible-times and
    // notification-params factories.
    return provideIqamaParamsRepository((PrayerTimesStorage) prayerTimesStorageProvider.get());
  }

  public static PrayerTimesModule_Companion_ProvideIqamaParamsRepositoryFactory create(
      vp5 prayerTimesStorageProvider) {
    return new PrayerTimesModule_Companion_ProvideIqamaParamsRepositoryFactory(prayerTimesStorageProvider);
  }

  public static IqamaParamsRepository provideIqamaParamsRepository(
      PrayerTimesStorage prayerTimesStorage) {
    // Delegates construction to PrayerTimesModule.COMPANION.
    IqamaParamsRepository repository = PrayerTimesModule.COMPANION.provideIqamaParamsRepository(prayerTimesStorage);
    ck3.f(repository);
    return repository;
  }
}
