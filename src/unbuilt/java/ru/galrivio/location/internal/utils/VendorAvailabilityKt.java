/*
 * Probes Google and Huawei mobile services. The two availability checks treat a result code of 0
 * as available and any thrown error as unavailable. The two version lookups try the installed
 * package's versionName, then a positive numeric code, and otherwise fall back to UNKNOWN. A
 * failure at each step is captured as a ResultFailure and turned into null, so the next step runs.
 */
package ru.galrivio.location.internal.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiAvailability;

import unnamed.PlayServicesAvailability;
import unnamed.PlayServicesUtil;
import unnamed.PlayServicesVersion;
import unnamed.ResultFailure;

public final class VendorAvailabilityKt {

    /**
     * Returned by the version lookups when neither a name nor a positive code is found.
     */
    public static final String UNKNOWN = "unknown";

    public static final boolean isGmsAvailable(Context context) {
        try {
            int result = PlayServicesAvailability.INSTANCE.isServicesAvailable(context, PlayServicesVersion.MIN_APK_VERSION);
            return result == 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static final boolean isHmsAvailable(Context context) {
        try {
            int result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
            return result == 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static final String gmsVersion(Context context) {
        Object nameRaw;
        try {
            // A lookup that throws, for example for a missing package, becomes a ResultFailure and
            // then null below.
            nameRaw = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (Throwable t) {
            nameRaw = new ResultFailure(t);
        }
        if (nameRaw instanceof ResultFailure) {
            nameRaw = null;
        }
        String name = (String) nameRaw;
        // An installed package with a null versionName also falls through to the code lookup.
        if (name != null) {
            return name;
        }

        Object codeRaw;
        try {
            Object sharedState = PlayServicesAvailability.SHARED;
            int requiredVersion = PlayServicesUtil.VERSION_CODE;
            int code = 0;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                // A missing package is caught and logged here, which leaves code at 0, and 0 maps
                // to null.
                code = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
            }
            codeRaw = code > 0 ? Integer.valueOf(code) : null;
        } catch (Throwable t) {
            codeRaw = new ResultFailure(t);
        }
        if (codeRaw instanceof ResultFailure) {
            codeRaw = null;
        }
        Integer code = (Integer) codeRaw;
        // Only positive codes count: 0 or a failure gives UNKNOWN, while a code of 12 gives "12".
        if (code != null && code > 0) {
            String s = String.valueOf((int) code);
            if (s != null) {
                return s;
            }
        }
        return UNKNOWN;
    }

    public static final String hmsVersion(Context context) {
        Object nameRaw;
        try {
            nameRaw = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0).versionName;
        } catch (Throwable t) {
            nameRaw = new ResultFailure(t);
        }
        if (nameRaw instanceof ResultFailure) {
            nameRaw = null;
        }
        String name = (String) nameRaw;
        if (name != null) {
            return name;
        }

        Object codeRaw;
        try {
            // The Huawei fallback uses the library's services version code rather than the
            // package's versionCode.
            Integer code = Integer.valueOf(HuaweiApiAvailability.getServicesVersionCode());
            codeRaw = code;
        } catch (Throwable t) {
            codeRaw = new ResultFailure(t);
        }
        if (codeRaw instanceof ResultFailure) {
            codeRaw = null;
        }
        Integer code = (Integer) codeRaw;
        if (code != null && code > 0) {
            String s = String.valueOf((int) code);
            if (s != null) {
                return s;
            }
        }
        return UNKNOWN;
    }
}
