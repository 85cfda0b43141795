/*
 * Implements a Function2 that composes one image. The generic invoke unpacks the Composer and the
 * change mask. The typed invoke then either skips, or passes e0.a a painter for a fixed id, a
 * modifier and the surfaceVariant colour from LocalThemeColors.
 */
package islam.galrivio.presentation.screen.widgets.stories.composeview;

import P.e0;

import V.Composer;
import V.ComposerImpl;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeColorsDefaults;

import androidx.compose.foundation.layout.c_2;

import gb.Unit;

import i0.Modifier;
import i0.l_2;

import rc.DateComparator;

import tb.Function2;

public final class ComposeViewLambda implements Function2 {
    public static final ComposeViewLambda INSTANCE = new ComposeViewLambda();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip this group when nothing it depends on has changed
        if ((changed & 11) == 2) {
            ComposerImpl $composer = (ComposerImpl)composer;
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        Modifier modifier = androidx.compose.foundation.layout.a_2.i(c_2.i(l_2.a, 16), 2);
        e0.a(DateComparator.painterResource(2131165635, composer, 0), modifier, ((p0.s_2)((ThemeColors)((ComposerImpl)composer).consume(ThemeColorsDefaults.LocalThemeColors)).surfaceVariant.getValue()).a, composer, 440, 0);
    }
}
