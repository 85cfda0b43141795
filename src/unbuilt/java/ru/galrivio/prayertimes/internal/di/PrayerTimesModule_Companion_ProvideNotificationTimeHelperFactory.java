/*
 * Supplies a NotificationTimeHelper built by PrayerTimesModule.Companion from three dependencies
 * that come from providers. An instance holds the providers for the context, the
 * notification-params repository and the visible-times repository. Each get() call asks every
 * provider for a value, casts it to the expected type and hands all three to the static provide
 * method. That method calls the module and passes the result through NullChecks.checkNotNull
 * before returning it, a step that NotificationTimeHelper_Factory, which calls the constructor
 * directly, does not take.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import ru.galrivio.prayertimes.internal.notifications.NotificationParamsRepository;
import ru.galrivio.prayertimes.internal.notifications.NotificationTimeHelper;
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesVisibleRepository;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class PrayerTimesModule_Companion_ProvideNotificationTimeHelperFactory implements DependencyProvider {
    private final DependencyProvider contextProvider;
    private final DependencyProvider notificationParamsRepositoryProvider;
    private final DependencyProvider timesVisibleRepositoryProvider;

    /**
     * All three parameters have the same type, DependencyProvider, so swapping two of them still
     * compiles; the mistake only shows up as a ClassCastException from the casts in get().
     */
    private PrayerTimesModule_Companion_ProvideNotificationTimeHelperFactory(DependencyProvider contextProvider, DependencyProvider notificationParamsRepositoryProvider, DependencyProvider timesVisibleRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.notificationParamsRepositoryProvider = notificationParamsRepositoryProvider;
        this.timesVisibleRepositoryProvider = timesVisibleRepositoryProvider;
    }

    @Override
    public NotificationTimeHelper get() {
        return provideNotificationTimeHelper((Context) this.contextProvider.get(), (NotificationParamsRepository) this.notificationParamsRepositoryProvider.get(), (TimesVisibleRepository) this.timesVisibleRepositoryProvider.get());
    }

    public static PrayerTimesModule_Companion_ProvideNotificationTimeHelperFactory create(DependencyProvider contextProvider, DependencyProvider notificationParamsRepositoryProvider, DependencyProvider timesVisibleRepositoryProvider) {
        return new PrayerTimesModule_Companion_ProvideNotificationTimeHelperFactory(contextProvider, notificationParamsRepositoryProvider, timesVisibleRepositoryProvider);
    }

    /**
     * Can be called directly when the three objects are already at hand, skipping the providers.
     */
    public static NotificationTimeHelper provideNotificationTimeHelper(Context context, NotificationParamsRepository notificationParamsRepository, TimesVisibleRepository timesVisibleRepository) {
        NotificationTimeHelper helper = PrayerTimesModule.Companion.provideNotificationTimeHelper(context, notificationParamsRepository, timesVisibleRepository);
        NullChecks.checkNotNull(helper);
        return helper;
    }
}
