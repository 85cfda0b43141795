/*
 * Exposes Companion.provideNotificationParamsRepository as a vp5 over the shared storage provider.
 * get() resolves the storage on each call and passes it to the static method, which builds the
 * repository through the module and hands it to ck3.f before returning it. The component feeds
 * this provider into the notification time helper and the facade.
 */
package ru.galrivio.prayertimes.internal.di;

import ru.galrivio.prayertimes.internal.notifications.NotificationParamsRepository;
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.ck3;
import unnamed.vp5;

public final class PrayerTimesModule_Companion_ProvideNotificationParamsRepositoryFactory implements vp5 {
  private final vp5 prayerTimesStorageProvider;

  private PrayerTimesModule_Companion_ProvideNotificationParamsRepositoryFactory(
      vp5 prayerTimesStorageProvider) {
    this.prayerTimesStorageProvider = prayerTimesStorageProvider;
  }

  @Override
  public NotificationParamsRepository get() {
    // Uses the same storage provider as the madhab, visible-times and iqama repositories.
    return provideNotificationParamsRepository((PrayerTimesStorage) prayerTimesStorageProvider.get());
  }

  public static PrayerTimesModule_Companion_ProvideNotificationParamsRepositoryFactory create(
      vp5 prayerTimesStorageProvider) {
    return new PrayerTimesModule_Companion_ProvideNotificationParamsRepositoryFactory(prayerTimesStorageProvider);
  }

  public static NotificationParamsRepository provideNotificationParamsRepository(
      PrayerTimesStorage prayerTimesStorage) {
    // Delegates construction to PrayerTimesModule.COMPANION.
    NotificationParamsRepository repository = PrayerTimesModule.COMPANION.provideNotificationParamsRepository(prayerTimesStorage);
    ck3.f(repository);
    return repository;
  }
}
