/*
 * Picks vendors by priority using VendorAvailabilityKt. For location it prefers GMS, then HMS,
 * then AOSP, so a device with both services gets GMS.
 */
package ru.galrivio.location.internal.utils;

import android.content.Context;
import android.location.Geocoder;

import ru.galrivio.location.api.model.GeocoderVendor;
import ru.galrivio.location.api.model.LocationVendor;

public final class VendorResolverKt {

    public static final LocationVendor resolveLocationVendor(Context context) {
        if (VendorAvailabilityKt.isGmsAvailable(context)) return LocationVendor.GMS;
        if (VendorAvailabilityKt.isHmsAvailable(context)) return LocationVendor.HMS;
        return LocationVendor.AOSP;
    }

    public static final GeocoderVendor resolveGeocoderVendor(Context context) {
        // The platform geocoder is chosen only when it is present and GMS is available, so HMS
        // alone yields OSM.
        if (Geocoder.isPresent() && VendorAvailabilityKt.isGmsAvailable(context)) {
            return GeocoderVendor.ANDROID;
        }
        return GeocoderVendor.OSM;
    }
}
