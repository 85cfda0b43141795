/*
 * Creates a PrayerTimePlayerImpl from a Context provider. The context is resolved only when get is
 * called, and each call builds a new player; newInstance allows direct construction.
 */
package ru.galrivio.prayertimes.internal;

import android.content.Context;

import unnamed.InstanceProvider;

public final class PrayerTimePlayerImpl_Factory implements InstanceProvider {
    private final InstanceProvider applicationContextProvider;

    private PrayerTimePlayerImpl_Factory(InstanceProvider applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static PrayerTimePlayerImpl_Factory create(InstanceProvider applicationContextProvider) {
        return new PrayerTimePlayerImpl_Factory(applicationContextProvider);
    }

    public static PrayerTimePlayerImpl newInstance(Context context) {
        return new PrayerTimePlayerImpl(context);
    }

    @Override
    public PrayerTimePlayerImpl get() {
        // A provider yielding a non-Context value fails here with a ClassCastException.
        return newInstance((Context) this.applicationContextProvider.get());
    }
}
