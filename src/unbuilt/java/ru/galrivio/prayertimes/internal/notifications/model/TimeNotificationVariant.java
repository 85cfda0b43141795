/*
 * Two notification kinds that can travel inside a Parcel. Each constant is written as its name()
 * and read back with valueOf, so only a string is stored. The entries list and CREATOR are built
 * once, when the class loads.
 */
package ru.galrivio.prayertimes.internal.notifications.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

public enum TimeNotificationVariant implements Parcelable {

    TIME, PREPARE_TIME
    ;

    private final static EnumEntryList entries = EnumEntriesSupport.entries(values());

    public static final Parcelable.Creator<TimeNotificationVariant> CREATOR = new TimeNotificationVariant.Creator();

    public static EnumEntryList getEntries() {
        return entries;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // getClass() is there as a null check, so a null parcel throws NullPointerException before
        // anything is written.
        parcel.getClass();
        parcel.writeString(this.name());
    }

    public static final class Creator implements Parcelable.Creator<TimeNotificationVariant> {
        @Override
        public final TimeNotificationVariant createFromParcel(Parcel parcel) {
            parcel.getClass();
            // valueOf throws IllegalArgumentException for a string that matches no constant, and
            // NullPointerException if the read string is null.
            return TimeNotificationVariant.valueOf(parcel.readString());
        }

        @Override
        public final TimeNotificationVariant[] newArray(int size) {
            return new TimeNotificationVariant[size];
        }
    }

}
