/*
 * Captures navigation values so that a one-argument callback can later forward them, together with
 * its argument, to AppNavigationKt.registerScreens.
 */
package islam.galrivio.presentation.navigation;

import C.c0_2;

import H3.H_2;
import H3.J_2;

import islam.galrivio.domain.AppComponents;

import java.util.List;

import tb.c_2;

public final class NavHostLambda implements c_2 {
    public final AppComponents changedFlags;
    public final int navController;
    public final c0_2 saveState;
    public final List settings;
    public final J_2 items;

    public NavHostLambda(J_2 navBackStackEntry, int i, AppComponents appComponents, c0_2 navGraphBuilder, List list) {
        this.items = navBackStackEntry;
        this.navController = i;
        this.changedFlags = appComponents;
        this.saveState = navGraphBuilder;
        this.settings = list;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = this.settings;
        // The argument is cast to H_2, so any other type throws ClassCastException. Stored values
        // go by position: the J_2 held in items, the int, the AppComponents, the c0_2, then the
        // list.
        return AppNavigationKt.registerScreens(this.items, this.navController, this.changedFlags, this.saveState, list, (H_2) obj);
    }
}
