/*
 * Holds lambda_1, a d0.a_2 built around CloseIconContent.INSTANCE. The getter returns whatever
 * lambda_1 currently holds, because the field is public and not final.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap;

public final class LocationMapComposables {
    public static final LocationMapComposables INSTANCE = new LocationMapComposables();

    public static tb.e_2 lambda_1 = new d0.a_2(-1718135834, CloseIconContent.INSTANCE, false);

    public final tb.e_2 getLambda_1$location_map_impl_release() {
        return lambda_1;
    }
}
