/*
 * Draws one fixed icon per kind: the six shared instances, logo through footerSpacer, carry kinds
 * 0 to 5, and invoke switches on kind to pick the drawable, modifier and color. Kinds 0 and 1 use
 * the scrim color of the ThemeColors found through ThemeColorsDefaults.localThemeColors. Kind 2
 * goes through G_2.a instead of e0.a, and kinds 3 to 5 add a c_2.i modifier of 16 or 30. The
 * lambda holder classes wrap these instances so other renderers can pass them as content.
 */
package app.search;

import P.e0;

import S.G_2;

import gb.B_2;

import islam.islamapp.R;

import p0.J_2;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeColorsDefaults;

public final class SlotRenderer implements tb.e_2 {

    public static final SlotRenderer logo = new SlotRenderer(0);
    public static final SlotRenderer logoAlt = new SlotRenderer(1);
    public static final SlotRenderer emptyState = new SlotRenderer(2);
    public static final SlotRenderer spacerLarge = new SlotRenderer(3);
    public static final SlotRenderer titleSpacer = new SlotRenderer(4);
    public static final SlotRenderer footerSpacer = new SlotRenderer(5);

    /**
     * Values 0 to 4 select a branch; any other value, not only 5, draws the footerSpacer icon.
     */
    public final int kind;

    public SlotRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        V.o_2 c = (V.o_2) composerArg;
        V.s_2 impl;
        switch (kind) {
            case 0: {
                // Nothing changed and the composer can skip: jump to the group end.
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) c).x()) {
                    impl.K();
                } else {
                    e0.a(
                            rc.a_2.A0(R.drawable.burger_material3, c, 0),
                            null,
                            ((ThemeColors) ((V.s_2) c).k(ThemeColorsDefaults.localThemeColors)).getScrim(),
                            c,
                            56,
                            4);
                }
                return B_2.a;
            }
            case 1: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) c).x()) {
                    impl.K();
                } else {
                    e0.a(
                            rc.a_2.A0(R.drawable.icon, c, 0),
                            null,
                            ((ThemeColors) ((V.s_2) c).k(ThemeColorsDefaults.localThemeColors)).getScrim(),
                            c,
                            56,
                            4);
                }
                return B_2.a;
            }
            case 2: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) c).x()) {
                    impl.K();
                } else {
                    // Unlike the other kinds, this draws through G_2.a with 0L in the third
                    // position and no modifier.
                    G_2.a(rc.a_2.A0(R.drawable.ic_magnifier, c, 0), null, 0L, c, 56, 12);
                }
                return B_2.a;
            }
            case 3: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) c).x()) {
                    impl.K();
                } else {
                    i0.o_2 m = androidx.compose.foundation.layout.c_2.i(i0.l_2.a, 16);
                    // The third argument is J_2.e of one of two long constants picked by
                    // z1.c_2.a(c), so it depends on that check rather than on ThemeColors.
                    e0.a(
                            rc.a_2.A0(R.drawable.ic_spacer_large, c, 0),
                            m,
                            J_2.e(z1.c_2.a(c) ? 0x99EBEBF5L : 0x993C3C43L),
                            c,
                            440,
                            0);
                }
                return B_2.a;
            }
            case 4: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) c).x()) {
                    impl.K();
                } else {
                    // Kinds 4 and 5 share the c_2.i modifier with 30, the color p0.s_2.g and the
                    // flags; they differ only in the drawable resource.
                    i0.o_2 m = androidx.compose.foundation.layout.c_2.i(i0.l_2.a, 30);
                    e0.a(
                            rc.a_2.A0(R.drawable.ic_spacer_large_2, c, 0),
                            m,
                            p0.s_2.g,
                            c,
                            3512,
                            0);
                }
                return B_2.a;
            }
            default: { // footerSpacer
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) c).x()) {
                    impl.K();
                } else {
                    i0.o_2 m = androidx.compose.foundation.layout.c_2.i(i0.l_2.a, 30);
                    e0.a(
                            rc.a_2.A0(R.drawable.ic_magnifier, c, 0),
                            m,
                            p0.s_2.g,
                            c,
                            3512,
                            0);
                }
                return B_2.a;
            }
        }
    }
}
