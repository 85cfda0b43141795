/*
 * Forwards a Compose call to either the language dialog or the language screen composable.
 * Selector 0 calls composeLanguageDialog and any other value calls composeLanguageScreen. Both
 * receive the four stored values in the same order, followed by the composer and the change flags.
 */
package islam.galrivio.languages.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the language dialog or the language screen, depending on the selector.
 */
public final class ComposeSwitchFunction implements Function2 {
    public final int selector;
    public final B9.b_2 state;
    public final Function2 function;

    public final tb.a_2 action;
    public final int index;

    public ComposeSwitchFunction(B9.b_2 state, Function2 function, tb.a_2 action, int index, int selector) {
        this.selector = selector;
        this.state = state;
        this.function = function;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Both arguments arrive untyped through Function2. A non-Composer first argument or a
        // non-Integer second one throws ClassCastException, and a null second argument throws
        // NullPointerException when it is unboxed.
        switch (selector) {
            case 0: {
                final Composer it = (Composer) composer;
                final int value = (Integer) changed;
                return LanguageDialogKt.composeLanguageDialog(state, function, action, index, it, value);
            }
            default: {
                final Composer it = (Composer) composer;
                final int value = (Integer) changed;
                return LanguageScreenKt.composeLanguageScreen(state, function, action, index, it, value);
            }
        }
    }
}
