/*
 * Acts as a two-argument composable callback with two uses picked by constructor: one renders a
 * navigation route through AppNavigationKt.RouteScreen, the other forwards image arguments to
 * t4.u_2.a. Both keep their values in the same generic fields, so a field's name does not say what
 * it holds for kind 1; invoke casts each field back to its constructor's type.
 */
package islam.galrivio.presentation.navigation;

import C.c0_2;

import H3.J_2;

import gb.B_2;

import islam.galrivio.domain.AppComponents;

import java.util.List;

import t4.A_2;

public final class NavScreenLambda implements tb.e_2 {
    // 0 renders a navigation route, 1 forwards to t4.u_2.a
    public final int kind;
    public final Object navController;
    public final Object navigationSettings;
    public final Object domainSettings;
    public final Object items;
    public final Object route;
    public final Object onBack;
    public final int changedFlags;
    public final int defaultsChangedFlags;
    private final A_2 option;

    /**
     * Sets kind 0; option stays null because only the other constructor uses it.
     */
    public NavScreenLambda(J_2 navBackStackEntry, String str, int i, c0_2 navGraphBuilder, AppComponents appComponents, List list, tb.a_2 onBack, int i2) {
        this.kind = 0;
        this.navController = navBackStackEntry;
        this.route = str;
        this.changedFlags = i;
        this.navigationSettings = navGraphBuilder;
        this.domainSettings = appComponents;
        this.items = list;
        this.onBack = onBack;
        this.defaultsChangedFlags = i2;
        this.option = null;
    }

    /**
     * Sets kind 1 and reuses the shared fields: source in navController, modifier in route,
     * onChange in navigationSettings, alignment in domainSettings, contentScale in items,
     * colorFilter in onBack.
     */
    public NavScreenLambda(t4.o_2 source, i0.o_2 modifier, tb.c_2 onChange, A_2 option, i0.c_2 alignment, F0.j contentScale, p0.l_2 colorFilter, int i, int i2) {
        this.kind = 1;
        this.navController = source;
        this.route = modifier;
        this.navigationSettings = onChange;
        this.domainSettings = alignment;
        this.items = contentScale;
        this.onBack = colorFilter;
        this.option = option;
        this.changedFlags = i;
        this.defaultsChangedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        V.o_2 composer = (V.o_2) obj;
        // The first argument must be a V.o_2 and the second an Integer, or the casts throw.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return AppNavigationKt.RouteScreen((J_2) this.navController, (String) this.route, this.changedFlags, (c0_2) this.navigationSettings, (AppComponents) this.domainSettings, (List) this.items, (tb.a_2) this.onBack, this.defaultsChangedFlags, composer, intValue);
            default:
                // Bit 0 is forced on before V.e_2.Z, so a changedFlags of 6 goes in as 7;
                // defaultsChangedFlags goes in unchanged.
                int changed = V.e_2.Z(this.changedFlags | 1);
                int defaultsChanged = V.e_2.Z(this.defaultsChangedFlags);
                t4.o_2 source = (t4.o_2) this.navController;
                F0.j contentScale = (F0.j) this.items;
                p0.l_2 colorFilter = (p0.l_2) this.onBack;
                // The fourth argument is the option given to the constructor.
                t4.u_2.a(source, (i0.o_2) this.route, (tb.c_2) this.navigationSettings, this.option, (i0.c_2) this.domainSettings, contentScale, colorFilter, composer, changed, defaultsChanged);
                return B_2.a;
        }
    }
}
