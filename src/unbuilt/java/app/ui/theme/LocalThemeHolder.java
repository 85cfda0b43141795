/*
 * Holds two statics: localIcons, a V0_2 over a CompositionLocalDefaults built with argument 10,
 * and localLayout, copied from p_2.b when the class loads.
 */
package app.ui.theme;

import V.V0_2;

import V0.l_2;
import V0.p_2;

import app.locals.CompositionLocalDefaults;

public abstract class LocalThemeHolder {
    public static final V0_2 localIcons;
    public static final l_2 localLayout = p_2.b;

    static {
        localIcons = new V0_2(new CompositionLocalDefaults(10));
    }
}
