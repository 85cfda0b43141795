/*
 * Two-argument callback that passes a composer and an Integer, plus the captured flags, content
 * callback and mask, to LocationButtonKt.locationButtonContent.
 */
package islam.galrivio.locationmap.presentation.composeview;

public final class LocationIconLambda implements tb.e_2 {
    public final int flags;

    public final tb.a_2 content;

    public final int mask;

    /**
     * The first int becomes flags and the second becomes mask.
     */
    public LocationIconLambda(int i, int i2, tb.a_2 initializer) {
        this.flags = i;
        this.content = initializer;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return LocationButtonKt.locationButtonContent(this.flags, this.content, this.mask, (V.o_2) obj, ((Integer) obj2).intValue());
    }
}
