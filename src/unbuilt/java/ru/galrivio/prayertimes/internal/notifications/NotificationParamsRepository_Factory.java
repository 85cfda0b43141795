/*
 * Supplies a NotificationParamsRepository built directly from the PrayerTimesStorage that its
 * storage provider yields. Each get() call reads the provider again and constructs a new
 * repository.
 */
package ru.galrivio.prayertimes.internal.notifications;

import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;

import unnamed.DependencyProvider;

public final class NotificationParamsRepository_Factory implements DependencyProvider {
    private final DependencyProvider storageProvider;

    private NotificationParamsRepository_Factory(DependencyProvider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public NotificationParamsRepository get() {
        return newInstance((PrayerTimesStorage) this.storageProvider.get());
    }

    public static NotificationParamsRepository_Factory create(DependencyProvider storageProvider) {
        return new NotificationParamsRepository_Factory(storageProvider);
    }

    /**
     * Unlike the module-backed factories, this method involves no NullChecks step.
     */
    public static NotificationParamsRepository newInstance(PrayerTimesStorage prayerTimesStorage) {
        return new NotificationParamsRepository(prayerTimesStorage);
    }
}
