/*
 * Supplies the WorkScheduler that PrayerTimesModule.Companion.provideWorkManager builds from the
 * application context. get() reads the context provider on every call, casts the value to Context
 * and passes it to the static method. That method hands the module's result to
 * NullChecks.checkNotNull before returning it.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import unnamed.DependencyProvider;
import unnamed.NullChecks;
import unnamed.WorkScheduler;

public final class PrayerTimesModule_Companion_ProvideWorkManagerFactory implements DependencyProvider {
    private final DependencyProvider applicationContextProvider;

    private PrayerTimesModule_Companion_ProvideWorkManagerFactory(DependencyProvider applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public WorkScheduler get() {
        return provideWorkManager((Context) this.applicationContextProvider.get());
    }

    public static PrayerTimesModule_Companion_ProvideWorkManagerFactory create(DependencyProvider applicationContextProvider) {
        return new PrayerTimesModule_Companion_ProvideWorkManagerFactory(applicationContextProvider);
    }

    /**
     * Can be called directly with a Context, skipping the provider.
     */
    public static WorkScheduler provideWorkManager(Context context) {
        WorkScheduler workManager = PrayerTimesModule.Companion.provideWorkManager(context);
        NullChecks.checkNotNull(workManager);
        return workManager;
    }
}
