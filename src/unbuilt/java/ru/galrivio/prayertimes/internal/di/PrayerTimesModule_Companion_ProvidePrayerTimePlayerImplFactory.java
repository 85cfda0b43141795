/*
 * Supplies a PrayerTimePlayerImpl from the application context. get() reads the context provider
 * on every call, casts the value to Context and passes it to the static
 * providePrayerTimePlayerImpl. That method delegates to PrayerTimesModule.Companion and runs the
 * result through NullChecks.checkNotNull. The constructor is private, so instances come from
 * create.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import ru.galrivio.prayertimes.internal.PrayerTimePlayerImpl;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class PrayerTimesModule_Companion_ProvidePrayerTimePlayerImplFactory implements DependencyProvider {
    private final DependencyProvider applicationContextProvider;

    private PrayerTimesModule_Companion_ProvidePrayerTimePlayerImplFactory(DependencyProvider applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public PrayerTimePlayerImpl get() {
        return providePrayerTimePlayerImpl((Context) this.applicationContextProvider.get());
    }

    public static PrayerTimesModule_Companion_ProvidePrayerTimePlayerImplFactory create(DependencyProvider applicationContextProvider) {
        return new PrayerTimesModule_Companion_ProvidePrayerTimePlayerImplFactory(applicationContextProvider);
    }

    /**
     * Can be used on its own when a Context is already available, without a provider.
     */
    public static PrayerTimePlayerImpl providePrayerTimePlayerImpl(Context context) {
        PrayerTimePlayerImpl impl = PrayerTimesModule.Companion.providePrayerTimePlayerImpl(context);
        NullChecks.checkNotNull(impl);
        return impl;
    }
}
