/*
 * Turns a picked Locale into a call to launchOnLanguagePressed, passing the stored owner and
 * function along with it. Selector 0 routes to the dialog item's handler and any other selector
 * routes to the screen item's handler.
 */
package islam.galrivio.languages.presentation;

import Eb.C_2;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Handles a picked locale in the language dialog or the language screen, depending on the selector.
 */
public final class LocaleSwitchFunction implements Function1 {
    public final int selector;
    public final C_2 owner;
    public final Function2 function;

    public LocaleSwitchFunction(C_2 owner, Function2 function, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.function = function;
    }

    @Override
    public final Object invoke(final Object value) {
        final int i = selector;
        // The cast runs before the switch, so a non-Locale argument fails with ClassCastException
        // whichever handler is selected, while null is passed through to it.
        final Locale it = (Locale) value;
        switch (i) {
            case 0:
                return LanguageDialogKt.LanguageDialogListContent.LanguageDialogItemContent.launchOnLanguagePressed(owner, function, it);
            default:
                return LanguageScreenKt.LanguageScreenItemContent.launchOnLanguagePressed(owner, function, it);
        }
    }
}
