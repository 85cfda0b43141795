/*
 * Emits one text element whose string, color and text style are read through the composer, or
 * calls K() instead when nothing needs emitting; it then hands a WidgetDispatcher built from its
 * int argument to the scope from r(), when one exists.
 */
package islam.galrivio.manuallocationselection.presentation.ui;

import P.m1_2;

import app.search.WidgetDispatcher;

import V.e_2;
import V.o0_2;
import V.o_2;
import V.s_2;

import gb.B_2;

import i0.l_2;

import islam.galrivio.manuallocationselection.StringIds;

import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeColors2;
import app.ui.theme.ThemeColorsDefaults;
import app.ui.theme.LocalTypographyHolder;

import app.widget.util.ButtonComposable;

public abstract class ManualLocationSearchKt {
    public static B_2 invokeLoadingState(int i, o_2 composer, int i2) {
        return LoadingState$lambda$0(i, composer, i2);
    }

    /**
     * Sets the lowest bit of i before passing it through e_2.Z, then returns the shared B_2.a so
     * the wrapper has a result.
     */
    private static final B_2 LoadingState$lambda$0(int i, o_2 composer, int i2) {
        LoadingState(composer, e_2.Z(i | 1));
        return B_2.a;
    }

    public static final void LoadingState(o_2 composer, int i) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.S(-758345403);
        // Text is emitted when i is nonzero or x() returns false; only when i is zero and x() is
        // true does K() run instead.
        if (i != 0 || !composerImpl.x()) {
            m1_2.b(ButtonComposable.stringResource(composerImpl, StringIds.manual_location_selection_search_active), androidx.compose.foundation.layout.a_2.m(l_2.a, 16, 20, 16, 0.0f, 8), ((ThemeColors) composerImpl.k(ThemeColorsDefaults.localThemeColors)).getSecondaryContainer(), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors2) composerImpl.k(LocalTypographyHolder.localTypography)).bodyStyle, composerImpl, 48, 0, 65528);
        } else {
            composerImpl.K();
        }
        o0_2 scope = composerImpl.r();
        // r() can return null, in which case no WidgetDispatcher is attached.
        if (scope != null) {
            scope.d = new WidgetDispatcher(i, 17);
        }
    }
}
