/*
 * Stateless composable lambda, shared through INSTANCE, that emits the R.string.stop text with
 * modifier, colour, font size and style values chosen here. It is wrapped by
 * ComposableSingletons$LockScreenWithBackgroundKt.
 */
package ru.galrivio.prayertimes.internal.presentation;

import S.V0_2;

import V.o_2;
import V.s_2;

import app.ui.theme.i;

import gb.B_2;

import i0.l_2;

import ru.galrivio.prayertimes.R;

final class ComposableSingletons$LockScreenWithBackgroundKt$1 implements tb.e_2 {
    public static final ComposableSingletons$LockScreenWithBackgroundKt$1 INSTANCE;

    static {
        INSTANCE = new ComposableSingletons$LockScreenWithBackgroundKt$1();
    }

    public ComposableSingletons$LockScreenWithBackgroundKt$1() {
        super();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic entry point: it casts the composer, unboxes the changed flags from any Number,
        // delegates to the typed overload and returns B_2.a as its result.
        this.invoke((o_2) composer, ((Number) changed).intValue());
        return B_2.a;
    }

    public final void invoke(o_2 composer, int changed) {
        // The text is emitted unless changed & 11 equals 2 and the composer's x() returns true, in
        // which case K() is called instead. For example, changed = 2 gives 2 & 11 = 2, which may
        // skip, while changed = 3 gives 3, which always draws.
        if ((changed & 11) != 2 || !((s_2) composer).x()) {
            i0.o_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.o(l_2.a, 3), 16);
            String text = uc.d_2.L(composer, R.string.stop);
            long fontSize = z0.d_2.N(18);
            V0.l_2 style = i.b;
            V0_2.a(text, modifier, p0.s_2.c, fontSize, null, style, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 130992);
        } else {
            ((s_2) composer).K();
        }
    }
}
