/*
 * Emits an icon for the integer i, then sets an OnLangClickLambda as the restart callback so the
 * same i and i2 can be replayed. The flag word i2 is refined into i3, and its low bits decide
 * whether composerImpl.K() runs instead of the drawing call. invokeLocationIcon re-enters
 * LocationIcon with i2 | 1 passed through V.e_2.Z and ignores its last argument;
 * recomposeLocationIcon just delegates to it.
 */
package islam.galrivio.locationmap.presentation.composeview;

import P.e0;

import V.o0_2;
import V.s_2;

import androidx.compose.foundation.layout.c_2;

import gb.B_2;

import islam.galrivio.languages.presentation.composeview.OnLangClickLambda;

public abstract class LocationIconKt {
    public static final void LocationIcon(int i, V.o_2 composer, int i2) {
        int i3;
        s_2 composerImpl = (s_2) composer;
        composerImpl.S(1798110788);
        // Bits under mask 14 being clear means i's status is unknown. For example, i2 = 0 gives i3
        // = 4 if composerImpl.d(i) is true, else 2.
        if ((i2 & 14) == 0) {
            i3 = (composerImpl.d(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        // Drawing is skipped only when these bits equal 2 (the false result) and x() holds, so i3
        // = 4 always draws.
        if ((i3 & 11) == 2 && composerImpl.x()) {
            composerImpl.K();
        } else {
            e0.a(rc.a_2.A0(i, composerImpl, i3 & 14), c_2.i(i0.l_2.a, 32), p0.s_2.g, composerImpl, 3512, 0);
        }
        o0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // restarts this composable when it is recomposed
            recomposeScope.d = new OnLangClickLambda(i, i2, 1);
        }
    }

    private static final B_2 invokeLocationIcon(int i, int i2, V.o_2 composer, int i3) {
        LocationIcon(i, composer, V.e_2.Z(i2 | 1));
        return B_2.a;
    }

    public static B_2 recomposeLocationIcon(int i, int i2, V.o_2 composer, int i3) {
        return invokeLocationIcon(i, i2, composer, i3);
    }
}
