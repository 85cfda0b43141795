/*
 * Returns the access-location drawable id when hasAccess is true, else the no-access id.
 */
package islam.galrivio.appwidgets.presentation.utils;

import islam.islamapp.R;

public abstract class LocationIconKt {
    public static final int getLocationIcon(boolean hasAccess) {
        return hasAccess ? R.drawable.icon_access_location : R.drawable.icon_no_access_location;
    }
}
