/*
 * Forwards a two-argument composable call to one of five content functions in different packages,
 * chosen by the selector. 0 calls the language title, 1 the location icon, 2 the madhhab selection
 * description, 3 the story title, and any other value the location title. Each target gets
 * firstArg and secondArg unchanged, then the cast composer and change flags.
 */
package islam.galrivio.languages.presentation.composeview;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that dispatches to one of several content functions, depending on the selector.
 */
public final class ComposeRouteFunction implements Function2 {
    public final int selector;
    public final int firstArg;
    public final int secondArg;

    public ComposeRouteFunction(int firstArg, int secondArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                return LanguageComposablesKt.LanguageTitleLambda(this.firstArg, this.secondArg, (Composer) composer, (Integer) changed);
            case 1:
                return islam.galrivio.locationmap.presentation.composeview.LocationIconKt.locationIconBlock(this.firstArg, this.secondArg, (Composer) composer, (Integer) changed);
            case 2:
                return islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionScreenKt.invokeDrawDescription(this.firstArg, this.secondArg, (Composer) composer, (Integer) changed);
            case 3:
                return islam.galrivio.presentation.screen.widgets.stories.composeview.StoryContentKt.titleLambda(this.firstArg, this.secondArg, (Composer) composer, (Integer) changed);
            // The default branch covers every selector outside 0 to 3, including negative values.
            // A mistyped selector therefore renders the location title rather than throwing.
            default:
                return islam.galrivio.qibla.presentation.composeview.LocationTitleKt.renderLocationTitle(this.firstArg, this.secondArg, (Composer) composer, (Integer) changed);
        }
    }
}
