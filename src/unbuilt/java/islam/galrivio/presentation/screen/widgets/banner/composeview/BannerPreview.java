/*
 * Preview body for the banner. invoke(Object, Object) unboxes its second argument as a Number,
 * calls the typed invoke and then returns B_2.a. The typed invoke may return early after the skip
 * check; otherwise it builds a modifier and draws a resource through e0.a.
 */
package islam.galrivio.presentation.screen.widgets.banner.composeview;

import P.e0;

import V.o_2;
import V.s_2;

import androidx.compose.foundation.layout.c_2;

import gb.B_2;

import i0.l_2;

import tb.e_2;

public final class BannerPreview implements e_2 {
    public static final BannerPreview INSTANCE;

    static {
        final BannerPreview bannerpreview = new BannerPreview();
        INSTANCE = bannerpreview;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Casting to Number rather than Integer accepts any numeric box, and intValue truncates a
        // fractional value.
        invoke((o_2) p0, ((Number) p1).intValue());
        return B_2.a;
    }

    public final void invoke(o_2 $composer, int $changed) {
        // Nothing changed: skip this group when the composer allows it.
        if (($changed & 0xb) == 2) {
            s_2 composerImpl = (s_2) $composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return;
            }
        }
        i0.o_2 modifier = c_2.i(l_2.a, 24);
        e0.a(rc.a_2.A0(2131165575, $composer, 0), modifier, p0.s_2.g, $composer, 3512, 0);
    }
}
