/*
 * Reads a typed Parcelable or Serializable value out of a Bundle, branching on whether the device
 * runs API 33 or later. The two *Extra variants first reject a null Bundle, while parcelable and
 * serializable use it as given.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation.util;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.sc3;

public final class IntentExtKt {

    public static final <T extends Parcelable> T parcelable(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= 33) {
            sc3.x();
            throw null;
        }
        // Below API 33 the value comes from the untyped getParcelable(key) and is returned as T.
        // Because of erasure, a value of another type surfaces as a ClassCastException only where
        // the caller uses it.
        return bundle.getParcelable(key);
    }

    public static final <T extends Parcelable> T parcelableExtra(Bundle bundle, String name) {
        // A null bundle fails with IllegalArgumentException before the SDK level is checked.
        if (bundle == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            sc3.x();
            throw null;
        }
        bundle.getParcelable(name);
        sc3.x();
        throw null;
    }

    public static final <T extends Serializable> T serializable(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= 33) {
            sc3.x();
            throw null;
        }
        bundle.getSerializable(key);
        sc3.x();
        throw null;
    }

    public static final <T extends Serializable> T serializableExtra(Bundle bundle, String name) {
        if (bundle == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            sc3.x();
            throw null;
        }
        bundle.getSerializable(name);
        sc3.x();
        throw null;
    }
}
