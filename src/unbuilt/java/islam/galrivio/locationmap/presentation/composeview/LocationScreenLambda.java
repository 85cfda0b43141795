/*
 * No-argument callback that captures two content callbacks, a location facade, a state holder,
 * three strings, a callback holder and an Android Context. When invoked, it passes all of them
 * unchanged to LocationTypeForegroundKt.onLocationButtonClick. Because the Context is held in a
 * field, any live instance keeps that Context reachable.
 */
package islam.galrivio.locationmap.presentation.composeview;

import V.Z_2;

import android.content.Context;

import c.h_2;

import ru.galrivio.location.api.LocationFacadeApi;

public final class LocationScreenLambda implements tb.a_2 {
    public final h_2 callbacks;

    public final String address;

    public final tb.a_2 contentProvider;

    public final Context context;

    public final String description;

    public final LocationFacadeApi locationFacade;

    public final tb.a_2 secondaryContent;

    public final Z_2 state;

    public final String title;

    /**
     * The parameter order differs from the field declaration order, and invoke passes the values
     * in constructor order.
     */
    public LocationScreenLambda(tb.a_2 contentProvider, LocationFacadeApi locationFacadeApi, tb.a_2 secondaryContent, Z_2 state, String title, String description, String address, h_2 callbacks, Context context) {
        this.contentProvider = contentProvider;
        this.locationFacade = locationFacadeApi;
        this.secondaryContent = secondaryContent;
        this.state = state;
        this.title = title;
        this.description = description;
        this.address = address;
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return LocationTypeForegroundKt.onLocationButtonClick(this.contentProvider, this.locationFacade, this.secondaryContent, this.state, this.title, this.description, this.address, this.callbacks, this.context);
    }
}
