/*
 * Stateless composable callback, shared through INSTANCE, that draws the DrawableIds.ic_close icon
 * via G_2.a. If the flag bits equal 2 and x() holds, it calls K() and returns without drawing.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap;

import S.G_2;

import V.o_2;
import V.s_2;

import gb.B_2;

import islam.galrivio.locationmap.DrawableIds;

public final class CloseIconContent implements tb.e_2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Any Number is accepted as the flag argument, and the result is always B_2.a.
        invoke((o_2) obj, ((Number) obj2).intValue());
        return B_2.a;
    }

    public final void invoke(o_2 composer, int i) {
        if ((i & 11) == 2) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return;
            }
        }
        G_2.a(rc.a_2.A0(DrawableIds.ic_close, composer, 0), null, p0.s_2.g, composer, 3128, 4);
    }
}
