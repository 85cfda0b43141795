/*
 * Exposes an androidx DataStore named "PrayerTimeStorage" for a Context, through a property
 * delegate. getDataStore hands the context and the one recorded property descriptor to that
 * delegate and casts what it returns.
 */
package ru.galrivio.prayertimes.internal.prayertime.storage;

import android.content.Context;

import unnamed.dc1;
import unnamed.hu5;
import unnamed.ik3;
import unnamed.jh3;
import unnamed.yo5;

public final class PrayerTimesStorageKt {
    static final /* synthetic */ jh3[] delegatedProperties = {new yo5(PrayerTimesStorageKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    private static final hu5 dataStoreDelegate = ik3.j("PrayerTimeStorage", null, null, 14);

    public static final dc1 getDataStore(Context context) {
        // getClass() serves as a null check, so a null context throws NullPointerException before
        // the delegate is reached.
        context.getClass();
        return (dc1) dataStoreDelegate.a(context, delegatedProperties[0]);
    }
}
