/*
 * Takes two V0.j references once at initialization, primary from V0.j.e and secondary from V0.j.d;
 * TypographyDefaults reads both.
 */
package app.theme;

public abstract class FontFamilyTokens {
    public static final V0.j primaryFontFamily;
    public static final V0.j secondaryFontFamily;
    static {
        V0.j primaryValue = V0.j.e;
        primaryFontFamily = primaryValue;
        V0.j secondFontFamilyValue = V0.j.d;
        secondaryFontFamily = secondFontFamilyValue;
    }
}
