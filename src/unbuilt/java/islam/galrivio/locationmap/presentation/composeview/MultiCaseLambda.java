/*
 * Two-argument callback shared by several screens. It captures two objects, a boolean and a mask,
 * and on invoke casts them to the types expected by the target that branch selects. The composer
 * and an Integer arrive as the call's arguments. Branches 0 to 3 name their targets, and every
 * other index reaches MainScreenKt.redrawContent.
 */
package islam.galrivio.locationmap.presentation.composeview;

import C.v_2;

import H3.t_2;

import V.Z_2;

import tb.c_2;

import islam.galrivio.prayertimewidget.internal.PrayerTimeContent;
import islam.galrivio.presentation.screen.addingtimes.AddingTimesScreenKt;
import islam.galrivio.presentation.screen.main.MainScreenKt;
import islam.galrivio.presentation.screen.main.MainState;

public final class MultiCaseLambda implements tb.e_2 {
    public final int branch;

    public final Object first;

    public final boolean flag;

    public final int mask;

    public final Object second;

    public MultiCaseLambda(Object obj, Object obj2, boolean z, int i, int i2) {
        this.branch = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.mask = i;
    }

    /**
     * This constructor takes the boolean before the callback, but it stores the callback in
     * second, just as the other constructor stores obj2.
     */
    public MultiCaseLambda(Object obj, boolean z, gb.e_2 callback, int i, int i2) {
        this.branch = i2;
        this.first = obj;
        this.flag = z;
        this.second = callback;
        this.mask = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        int intValue = ((Integer) obj2).intValue();
        Object obj3 = this.second;
        boolean z = this.flag;
        int i2 = this.mask;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                // Casts happen only inside the chosen case, so a mismatched first or second fails
                // only when that branch runs.
                return LocationTypeKt.invokeDrawLocationType((v_2) obj4, z, (tb.a_2) obj3, i2, (V.o_2) obj, intValue);
            case 1:
                return PrayerTimeContent.DrawLocationEntry((String) obj4, z, (c_2) obj3, i2, (V.o_2) obj, intValue);
            case 2:
                // Cases 2 and 3 pass second before the flag, unlike cases 0 and 1.
                return AddingTimesScreenKt.invokeItem((gb.k_2) obj4, (tb.a_2) obj3, z, i2, (V.o_2) obj, intValue);
            case 3:
                return AddingTimesScreenKt.invokeSwitchToggle((Z_2) obj4, (tb.a_2) obj3, z, i2, (V.o_2) obj, intValue);
            default:
                return MainScreenKt.redrawContent((MainState) obj4, (t_2) obj3, z, i2, (V.o_2) obj, intValue);
        }
    }
}
