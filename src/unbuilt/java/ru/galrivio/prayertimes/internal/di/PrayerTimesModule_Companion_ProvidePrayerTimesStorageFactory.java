/*
 * Supplies the PrayerTimesStorage that ProvideTimesVisibleRepositoryFactory and
 * NotificationParamsRepository_Factory both read from their storage providers. get() takes the
 * application context from its provider on every call and hands it to the static method. That
 * method asks PrayerTimesModule.Companion for the storage and runs the result through
 * NullChecks.checkNotNull.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class PrayerTimesModule_Companion_ProvidePrayerTimesStorageFactory implements DependencyProvider {
    private final DependencyProvider applicationContextProvider;

    private PrayerTimesModule_Companion_ProvidePrayerTimesStorageFactory(DependencyProvider applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public PrayerTimesStorage get() {
        return providePrayerTimesStorage((Context) this.applicationContextProvider.get());
    }

    public static PrayerTimesModule_Companion_ProvidePrayerTimesStorageFactory create(DependencyProvider applicationContextProvider) {
        return new PrayerTimesModule_Companion_ProvidePrayerTimesStorageFactory(applicationContextProvider);
    }

    /**
     * Calling this directly with a Context skips the provider entirely.
     */
    public static PrayerTimesStorage providePrayerTimesStorage(Context context) {
        PrayerTimesStorage storage = PrayerTimesModule.Companion.providePrayerTimesStorage(context);
        NullChecks.checkNotNull(storage);
        return storage;
    }
}
