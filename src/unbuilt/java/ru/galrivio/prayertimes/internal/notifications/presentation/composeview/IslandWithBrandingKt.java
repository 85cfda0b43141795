/*
 * Composes a shape filled with a gradient between two given colors, with a row inside holding an
 * optional icon and the application's label. DrawIslandWithBranding_dgg9oW8 works out a
 * per-parameter changed mask, then either emits the shape or skips it. After that it stores an rd3
 * built from its arguments on the mv5 returned by r(). invokeDrawIslandWithBranding re-enters it
 * through drawIslandWithBrandingImpl, while brandingContent, also exposed as drawBrandingContent,
 * emits the inner row.
 */
package ru.galrivio.prayertimes.internal.notifications.presentation.composeview;

import android.content.Context;

import unnamed.ad5;
import unnamed.b87;
import unnamed.bm2;
import unnamed.c77;
import unnamed.cm0;
import unnamed.cn6;
import unnamed.d90;
import unnamed.ek3;
import unnamed.f8;
import unnamed.h46;
import unnamed.i46;
import unnamed.ji4;
import unnamed.kk3;
import unnamed.lt2;
import unnamed.ly0;
import unnamed.mf;
import unnamed.mi4;
import unnamed.mk3;
import unnamed.mt8;
import unnamed.mv5;
import unnamed.nb1;
import unnamed.nq6;
import unnamed.ns0;
import unnamed.pk1;
import unnamed.q33;
import unnamed.qi7;
import unnamed.ra4;
import unnamed.rd3;
import unnamed.sa4;
import unnamed.sc3;
import unnamed.sg7;
import unnamed.ty0;
import unnamed.ud1;
import unnamed.ug7;
import unnamed.uz0;
import unnamed.vn3;
import unnamed.x36;
import unnamed.xz0;
import unnamed.y36;
import unnamed.y77;
import unnamed.ya6;

public final class IslandWithBrandingKt {

    public static final void DrawIslandWithBranding_dgg9oW8(long startColor, long endColor, Integer iconResId, ty0 composer, int changed) {
        bm2 composer5 = (bm2) composer;
        composer5.Z(-341046492);
        int changed2;
        // Each parameter has its own field in changed: mask 6 for startColor, 48 for endColor and
        // 384 for iconResId, with bit 0 kept apart. A field that reads zero takes its value from
        // the composer's e or f check on that argument: 4 or 2 for startColor, 32 or 16 for
        // endColor, 256 or 128 for iconResId.
        if ((changed & 6) == 0) {
            changed2 = (composer5.e(startColor) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer5.e(endColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer5.f(iconResId) ? 256 : 128;
        }
        // 147 is 1+2+16+128, so the masked value equals 146 only when bit 0 is clear and every
        // field holds its low marker. Example: 2|16|128 gives 146 and false, while a startColor
        // field of 4 lacks the 2 bit, so the value drops below 146 and the test is true.
        if (composer5.O(changed2 & 1, (changed2 & 147) != 146)) {
            mi4 modifier = cn6.l(ji4.b);
            x36 shape = y36.a(100.0f);
            // The brush is built from field a of the ra4 read from composition local sa4.a, then
            // given startColor, endColor and the cm0's own c and d.
            ra4 extendedColors = (ra4) composer5.j(sa4.a);
            cm0 gradient = nb1.o(extendedColors.a);

            // The content lambda is made by ek3.q around an f8 carrying iconResId; 196614 and 24
            // are the masks handed to ud1.f itself.
            ud1.f(modifier, shape, gradient.a(startColor, endColor, gradient.c, gradient.d), null, ek3.q(-1523168014, new f8(iconResId, (byte) 7), composer5), composer5, 196614, 24);
        } else {
            composer5.R();
        }
        // r() can return null, and only a non-null result gets an rd3 holding startColor,
        // endColor, iconResId and the caller's original changed rather than changed2.
        mv5 endRestartGroup = composer5.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new rd3(startColor, endColor, iconResId, changed);
        }
    }

    /**
     * Only bits 0 and 4 of changed matter here: the row is skipped only when the masked value is
     * exactly 16, meaning bit 4 is set and bit 0 is clear. Otherwise a layout node with the h46
     * measure policy is emitted, holding the optional icon and then the label text.
     */
    private static final qi7 brandingContent(Integer iconResId, ns0 scope, ty0 composer, int changed) {
        scope.getClass();
        int maskedChanged = changed & 17;
        boolean shouldCompose = true;
        if (maskedChanged == 16) {
            shouldCompose = false;
        }
        int changedBit = changed & 1;
        bm2 composer5 = (bm2) composer;
        if (composer5.O(changedBit, shouldCompose)) {
            // Same cn6.l base as the outer shape, with mk3.r applying 16 and 4 on top.
            mi4 modifier = mk3.r(cn6.l(ji4.b), 16.0f, 4.0f);
            d90 value = lt2.l;
            i46 measurePolicy = h46.a(sc3.a, value, composer5, 48);
            // b0 here and p(true) at the end bracket the node's content. In between, k or k0 is
            // chosen by T, then the measure policy, composition locals, key hash and materialized
            // modifier are written through mt8.p.
            int compositeKeyHash = Long.hashCode(composer5.U);
            ad5 currentCompositionLocalMap = composer5.l();
            mi4 materializeModifier = kk3.s(composer5, modifier);
            ly0.G.getClass();
            composer5.b0();
            if (composer5.T) {
                composer5.k(vn3.v2);
            } else {
                composer5.k0();
            }
            mt8.p(composer5, lt2.x, measurePolicy);
            mt8.p(composer5, lt2.w, currentCompositionLocalMap);
            Integer compositeKey = compositeKeyHash;
            mt8.p(composer5, lt2.y, compositeKey);
            mt8.n(composer5);
            mt8.p(composer5, lt2.v, materializeModifier);
            // The null and non-null branches pass different keys to X, and each ends with
            // p(false), so the calls that follow see the same pairing whichever branch runs.
            if (iconResId == null) {
                composer5.X(-1472788347);
                composer5.p(false);
            } else {
                // The icon is sized 18 via cn6.f and followed by a 4-unit spacer before the label.
                mi4 iconModifier = cn6.f(ji4.b, 18.0f);
                composer5.X(-1472788346);
                q33.b(sc3.p(iconResId, composer5, 0), null, iconModifier, 0, composer5, 440, 8);
                nq6.b(composer5, cn6.i(ji4.b, 4.0f));
                composer5.p(false);
            }
            xz0 localContext = mf.b;
            // The label is resolved by the PackageManager from the ApplicationInfo of the Context
            // read from composition local mf.b. It is looked up again on every composition of this
            // row.
            String txtName = ((Context) composer5.j(localContext)).getApplicationInfo().loadLabel(((Context) composer5.j(localContext)).getPackageManager()).toString();
            y77 textStyle = ((sg7) composer5.j(ug7.a)).d.b;
            pk1 density = (pk1) composer5.j(uz0.d);
            // The style copies textStyle and replaces one field with density.s of
            // b87.c(textStyle.a.b); adding 0.0f leaves that value unchanged.
            y77 style = y77.a(textStyle, 0, density.s(b87.c(textStyle.a.b) + 0.0f), null, null, 0, 0, null, null, 16777213);
            c77.b(txtName, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, style, composer5, 0, 0, 131070);
            composer5.p(true);
        } else {
            composer5.R();
        }
        return qi7.a;
    }

    private static final qi7 drawIslandWithBrandingImpl(long startColor, long endColor, Integer iconResId, int changed, ty0 composer, int changed2) {
        DrawIslandWithBranding_dgg9oW8(startColor, endColor, iconResId, composer, ya6.t(changed | 1));
        return qi7.a;
    }

    public static qi7 invokeDrawIslandWithBranding(long startColor, long endColor, Integer iconResId, int changed, ty0 composer, int changed2) {
        return drawIslandWithBrandingImpl(startColor, endColor, iconResId, changed, composer, changed2);
    }

    public static qi7 drawBrandingContent(Integer iconResId, ns0 scope, ty0 composer, int changed) {
        return brandingContent(iconResId, scope, composer, changed);
    }
}
