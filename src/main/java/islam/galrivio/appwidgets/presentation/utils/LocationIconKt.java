package islam.galrivio.appwidgets.presentation.utils;

import app.resources2.DrawableIds;

public abstract class LocationIconKt {
    /**
     * Picks the access or no-access location icon from the flag.
     */
    public static final int getLocationIcon(boolean hasAccess) {
        return hasAccess ? DrawableIds.icon_access_location : DrawableIds.icon_no_access_location;
    }
}
