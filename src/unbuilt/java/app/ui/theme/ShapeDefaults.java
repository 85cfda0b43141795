/*
 * Shape constants created when the class loads: smallShape from e_2.a(12), two d_2 values built
 * from four b_2 arguments each, and localShapes wrapping a CompositionLocalDefaults built with
 * argument 8.
 */
package app.ui.theme;

import J.b_2;
import J.d_2;
import J.e_2;

import V.V0_2;

import app.locals.CompositionLocalDefaults;

public abstract class ShapeDefaults {
    public static final d_2 smallShape = e_2.a(12);
    public static final d_2 topRoundedShape;
    public static final d_2 fullRoundedShape;
    public static final V0_2 localShapes;

    static {
        final float cornerRadius = 20;
        final float noRadius = 0;
        // The first two b_2 arguments take the radius of 20 and the last two take 0;
        // fullRoundedShape below differs only in using 20 for all four.
        topRoundedShape = new d_2(
            new b_2(cornerRadius),
            new b_2(cornerRadius),
            new b_2(noRadius),
            new b_2(noRadius)
        );
        fullRoundedShape = new d_2(
            new b_2(cornerRadius),
            new b_2(cornerRadius),
            new b_2(cornerRadius),
            new b_2(cornerRadius)
        );
        localShapes = new V0_2(new CompositionLocalDefaults(8));
    }
}
