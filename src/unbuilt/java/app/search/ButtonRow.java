/*
 * Renders one of two layouts chosen by kind. Kind 0 passes a ClickAction's click field, and any
 * other kind passes a WrappedContent's source, to c0_2.a. Each call also gets the companion
 * modifier aligned by an i0.b_2 constant and a fixed content lambda from FifthLambdaHolder. Both
 * branches first run the same flag test on changedArg and call impl.K() when it passes.
 */
package app.search;

import P.c0_2;

import gb.B_2;

import app.widget.util.ButtonComposable;

public final class ButtonRow implements tb.e_2 {

    /**
     * Selects the branch in invoke: only 0 is special, and every other value takes the default
     * branch.
     */
    public final int kind;
    public final ButtonComposable action;

    public ButtonRow(ButtonComposable action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        V.o_2 composer = (V.o_2) composerArg;
        V.s_2 impl;
        switch (kind) {
            case 0: {
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) composer).x()) {
                    impl.K();
                } else {
                    i0.l_2 companion = i0.l_2.a;
                    i0.g_2 alignment = i0.b_2.c;
                    i0.o_2 aligned = androidx.compose.foundation.layout.b_2.a.a(companion, alignment);
                    // Throws ClassCastException unless a kind-0 row was built with a ClickAction.
                    ClickAction clickAction = (ClickAction) action;
                    d0.a_2 content = FifthLambdaHolder.fifthLambda;
                    c0_2.a(clickAction.click, aligned, false, content, composer, 24576, 12);
                }
                return B_2.a;
            }
            default: { // wrap
                if ((((Number) changedArg).intValue() & 11) == 2 && (impl = (V.s_2) composer).x()) {
                    impl.K();
                } else {
                    i0.l_2 companion = i0.l_2.a;
                    i0.g_2 alignment = i0.b_2.a;
                    i0.o_2 aligned = androidx.compose.foundation.layout.b_2.a.a(companion, alignment);
                    // Any non-zero kind needs a WrappedContent here, or the cast throws
                    // ClassCastException.
                    c0_2.a(((WrappedContent) action).source, aligned, false, FifthLambdaHolder.sixthLambda, composer, 24576, 12);
                }
                return B_2.a;
            }
        }
    }
}
