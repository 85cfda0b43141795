/*
 * Supplies a TimesVisibleRepository made from PrayerTimesStorage. get() reads the storage provider
 * on every call, casts its value and hands it to the static method. That method asks
 * PrayerTimesModule.Companion for the repository and runs the result through
 * NullChecks.checkNotNull. Its product is what the notification-helper and times-repository
 * factories expect from their visible-times providers.
 */
package ru.galrivio.prayertimes.internal.di;

import ru.galrivio.prayertimes.internal.prayertime.repository.TimesVisibleRepository;
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class PrayerTimesModule_Companion_ProvideTimesVisibleRepositoryFactory implements DependencyProvider {
    private final DependencyProvider prayerTimesStorageProvider;

    private PrayerTimesModule_Companion_ProvideTimesVisibleRepositoryFactory(DependencyProvider prayerTimesStorageProvider) {
        this.prayerTimesStorageProvider = prayerTimesStorageProvider;
    }

    @Override
    public TimesVisibleRepository get() {
        return provideTimesVisibleRepository((PrayerTimesStorage) this.prayerTimesStorageProvider.get());
    }

    public static PrayerTimesModule_Companion_ProvideTimesVisibleRepositoryFactory create(DependencyProvider prayerTimesStorageProvider) {
        return new PrayerTimesModule_Companion_ProvideTimesVisibleRepositoryFactory(prayerTimesStorageProvider);
    }

    /**
     * Usable directly with an existing storage object, without going through a provider.
     */
    public static TimesVisibleRepository provideTimesVisibleRepository(PrayerTimesStorage prayerTimesStorage) {
        TimesVisibleRepository repository = PrayerTimesModule.Companion.provideTimesVisibleRepository(prayerTimesStorage);
        NullChecks.checkNotNull(repository);
        return repository;
    }
}
