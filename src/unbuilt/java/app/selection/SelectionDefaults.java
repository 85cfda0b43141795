/*
 * Shared constants for unset and minimum sizes, the left and right handle pair, and a default e0
 * built from minSize.
 */
package app.selection;

import w.e0;
import w.y0_2;
import w.z0_2;

public abstract class SelectionDefaults {
    public static final w.n_2 unsetSize = new w.n_2(Float.NaN, Float.NaN);
    public static final long minSize = rc.a_2.J(0.01f, 0.01f);
    public static final y0_2 handleColors;
    public static final e0 defaultAnchor;

    static {
        Handle left = Handle.LEFT;
        Handle right = Handle.RIGHT;
        y0_2 defaultConverter = z0_2.a;
        handleColors = new y0_2(left, right);
        // Valid because minSize is initialized first, in declaration order.
        defaultAnchor = new e0(3, new o0.c_2(minSize));
    }
}
