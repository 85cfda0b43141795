/*
 * Supplies a NotificationTimeHelper by calling its constructor with the application context, the
 * notification-params repository and the visible-times repository, each taken from its provider.
 * Every get() call reads the three providers anew and constructs a new helper. Unlike
 * PrayerTimesModule_Companion_ProvideNotificationTimeHelperFactory, it does not go through the
 * module and runs no NullChecks step on the result.
 */
package ru.galrivio.prayertimes.internal.notifications;

import android.content.Context;

import ru.galrivio.prayertimes.internal.prayertime.repository.TimesVisibleRepository;

import unnamed.DependencyProvider;

public final class NotificationTimeHelper_Factory implements DependencyProvider {
    private final DependencyProvider applicationContextProvider;
    private final DependencyProvider notificationParamsRepositoryProvider;
    private final DependencyProvider timesVisibleRepositoryProvider;

    /**
     * The three parameters share the type DependencyProvider, so their order must match the casts
     * in get(); a swap compiles and fails only when get() runs.
     */
    private NotificationTimeHelper_Factory(DependencyProvider applicationContextProvider, DependencyProvider notificationParamsRepositoryProvider, DependencyProvider timesVisibleRepositoryProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.notificationParamsRepositoryProvider = notificationParamsRepositoryProvider;
        this.timesVisibleRepositoryProvider = timesVisibleRepositoryProvider;
    }

    @Override
    public NotificationTimeHelper get() {
        return newInstance((Context) this.applicationContextProvider.get(), (NotificationParamsRepository) this.notificationParamsRepositoryProvider.get(), (TimesVisibleRepository) this.timesVisibleRepositoryProvider.get());
    }

    public static NotificationTimeHelper_Factory create(DependencyProvider applicationContextProvider, DependencyProvider notificationParamsRepositoryProvider, DependencyProvider timesVisibleRepositoryProvider) {
        return new NotificationTimeHelper_Factory(applicationContextProvider, notificationParamsRepositoryProvider, timesVisibleRepositoryProvider);
    }

    /**
     * Usable directly when the three dependencies already exist.
     */
    public static NotificationTimeHelper newInstance(Context context, NotificationParamsRepository notificationParamsRepository, TimesVisibleRepository timesVisibleRepository) {
        return new NotificationTimeHelper(context, notificationParamsRepository, timesVisibleRepository);
    }
}
