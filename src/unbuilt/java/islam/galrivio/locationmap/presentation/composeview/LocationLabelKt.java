/*
 * Renders a text label whose string comes from the integer i, restyled from a base style read off
 * the composer, then registers a restart callback that replays the call with the same modifier, i
 * and flags. i3 is a defaults bitmask: bit 1 means modifier was omitted and i0.l_2.a is used, and
 * bit 2 means i was omitted. The flag word i2 is refined into i4 before the code chooses between
 * drawing and the K() path.
 */
package islam.galrivio.locationmap.presentation.composeview;

import P.m1_2;

import Q0.I_2;
import Q0.v_2;

import V.o0_2;
import V.s_2;

import gb.B_2;

public abstract class LocationLabelKt {
    public static final void LocationLabel(i0.o_2 modifier, int i, V.o_2 composer, int i2, int i3) {
        int i4;
        i0.o_2 resultModifier;
        s_2 composerImpl = (s_2) composer;
        composerImpl.S(693391106);
        int i6 = i3 & 1;
        // When modifier is defaulted, 6 marks its slot as settled, so no comparison is made.
        if (i6 != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 14) == 0) {
            // Otherwise an unsettled slot (mask 14 clear) gets 4 if f(modifier) is true and 2 if
            // not. For example, i2 = 0 with true gives 4.
            i4 = (composerImpl.f(modifier) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 112) == 0) {
            // The same applies to i under mask 112: 32 if d(i) is true, else 16, and a defaulted i
            // gets 48.
            i4 |= composerImpl.d(i) ? 32 : 16;
        }
        // Mask 91 covers bit 1 and both slots, and 18 means both slots hold the false values 2 and
        // 16, as in i4 = 2 | 16.
        if ((i4 & 91) == 18 && composerImpl.x()) {
            composerImpl.K();
            resultModifier = modifier;
        } else {
            if (i6 != 0) {
                modifier = i0.l_2.a;
            }
            i0.o_2 modifier2 = modifier;
            String label = uc.d_2.L(composerImpl, i);
            I_2 textStyle = (I_2) ((ad.h_2) composerImpl.k(ad.i.a)).e.a;
            long size = z0.d_2.N(24);
            v_2 textOption = new v_2();
            Object styleDefault = b1.e_2.c;
            float defaultFactor = b1.d_2.a;
            I_2 labelStyle = I_2.a(textStyle, 0L, 0L, null, null, 0L, size, textOption, new b1.e_2(0.0F, 0), 15073279);
            // (i4 << 3) & 112 moves the modifier's bits from mask 14 into mask 112 for the
            // callee's second argument.
            m1_2.b(label, modifier2, ((ad.a_2) composerImpl.k(ad.b_2.a)).i(), 0L, null, 0L, null, 0L, 2, false, 3, 0, labelStyle, composerImpl, (i4 << 3) & 112, 3120, 55288);
            // Keeping the defaulted modifier here means the restart callback replays it rather
            // than the caller's value.
            resultModifier = modifier2;
        }
        o0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // restarts this composable when it is recomposed
            recomposeScope.d = (given0, given1) -> recomposeLocationLabel(resultModifier, i, i2, i3, (V.o_2) given0, (Integer) given1);
        }
    }

    private static final B_2 invokeLocationLabel(i0.o_2 modifier, int i, int i2, int i3, V.o_2 composer, int i4) {
        LocationLabel(modifier, i, composer, V.e_2.Z(i2 | 1), i3);
        return B_2.a;
    }

    public static B_2 recomposeLocationLabel(i0.o_2 modifier, int i, int i2, int i3, V.o_2 composer, int i4) {
        return invokeLocationLabel(modifier, i, i2, i3, composer, i4);
    }
}
