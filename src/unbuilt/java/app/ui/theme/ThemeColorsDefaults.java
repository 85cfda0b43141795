/*
 * Supplies localThemeColors, a V0_2 over a CompositionLocalDefaults built with argument 7, and a
 * factory that assembles a ThemeColors with isDark set from fixed constants.
 */
package app.ui.theme;

import V.V0_2;

import app.locals.CompositionLocalDefaults;

import core.J_2;

public abstract class ThemeColorsDefaults {
    public static final V0_2 localThemeColors;

    static {
        localThemeColors = new V0_2(new CompositionLocalDefaults(7));
    }

    /**
     * Each call builds a new ThemeColors. The 28 values bind by position to the constructor's long
     * parameters, so the thirteenth feeds secondaryContainer and the fifteenth feeds tertiary.
     * Twenty-two of them come from J_2.e with long literals and six from J_2.c with int literals,
     * at positions 15 to 19 and 21, and the trailing true sets isDark.
     */
    public static ThemeColors createDarkColors() {
        return new ThemeColors(
            J_2.e(4294967295L),
            J_2.e(4294111991L),
            J_2.e(4294967295L),
            J_2.e(4294111991L),
            J_2.e(4294967295L),
            J_2.e(4294111991L),
            J_2.e(4294967295L),
            J_2.e(4294111991L),
            J_2.e(4294967295L),
            J_2.e(4294111991L),
            J_2.e(4294967295L),
            J_2.e(4294111991L),
            J_2.e(4278190080L),
            J_2.e(2570861635L),
            J_2.c(1295793219),
            J_2.c(863533184),
            J_2.c(695761024),
            J_2.c(527857280),
            J_2.c(343176320),
            J_2.e(4291217096L),
            J_2.c(1295793219),
            J_2.e(4280917574L),
            J_2.e(4287532691L),
            J_2.e(4289638066L),
            J_2.e(4291282892L),
            J_2.e(4291940822L),
            J_2.e(4293256682L),
            J_2.e(4294111991L),
            true
        );
    }
}
