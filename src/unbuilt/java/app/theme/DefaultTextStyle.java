/*
 * Builds one shared I_2 once at class initialization; TextStyles derives all fifteen of its styles
 * from it.
 */
package app.theme;

import Q0.I_2;

public abstract class DefaultTextStyle {
    public static final I_2 defaultTextStyle;
    static {
        var defParms = new b1.e_2(b1.d_2.a, 0);

        defaultTextStyle = I_2.a(I_2.d, 0, 0, null, null, 0, 0, T.o_2.a, defParms, 15204351);
    }
}
