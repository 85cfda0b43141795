/*
 * Draws a clickable button that shows a title and subtitle. invoke builds a modifier from c_2.a
 * with 1 and 1 and shifts it by -16 through a_2.g. It then makes the modifier clickable with the
 * stored enabled flag and onClick, and hands it with the fixed shape and padding to
 * ButtonComposable.Button.
 */
package app.search;

import C.d0_2;

import gb.B_2;

import app.ui.theme.ShapeDefaults;

import app.widget.util.ButtonComposable;

public final class ClickableSurfaceContent implements tb.e_2 {

    public final boolean enabled;
    public final tb.a_2 onClick;
    public final String title;
    public final String subtitle;

    public ClickableSurfaceContent(boolean enabled, tb.a_2 onClick, String title, String subtitle) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        V.o_2 composer = (V.o_2) composerArg;
        V.s_2 impl;
        if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) composer).x()) {
            impl.K();
        } else {
            i0.l_2 companion = i0.l_2.a;
            float fill = 1;
            i0.o_2 offsetModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.layout.c_2.a(companion, fill, fill), -16);
            O0.f_2 role = new O0.f_2(0);
            // onClick reaches both this modifier and Button below, so the same handler is wired in
            // two places; enabled likewise gates the modifier, the label content and the button.
            i0.o_2 clickable = androidx.compose.foundation.a_2.e(offsetModifier, enabled, null, role, onClick, 2);
            d0_2 padding = new d0_2(16, 8, 16, 8);
            J.d_2 shape = ShapeDefaults.buttonShape;
            boolean isEnabled = enabled;
            d0.a_2 content = d0.b_2.c(2039606887, composer, new LabelContent(title, subtitle, isEnabled));
            ButtonComposable.Button(onClick, clickable, isEnabled, shape, padding, content, composer, 906166272, 216);
        }
        return B_2.a;
    }
}
