/*
 * Holds one static V0_2, localTypography, wrapping a CompositionLocalDefaults built with argument
 * 9.
 */
package app.ui.theme;

import V.V0_2;

import app.locals.CompositionLocalDefaults;

public abstract class LocalTypographyHolder {
    public static final V0_2 localTypography;

    static {
        localTypography = new V0_2(new CompositionLocalDefaults(9));
    }
}
