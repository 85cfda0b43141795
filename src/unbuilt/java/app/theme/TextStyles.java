/*
 * Builds fifteen I_2 text styles once, at class initialization. Each comes from I_2.a called on
 * DefaultTextStyle.defaultTextStyle with the matching size, family, style, spacing and line height
 * from TypographyDefaults. Reading those fields first runs the static setup of DefaultTextStyle
 * and TypographyDefaults, and through the latter FontFamilyTokens, so all three are ready before
 * any style is built. Every call passes 0 second, null for the two arguments after line height,
 * and the same final integer.
 */
package app.theme;

import Q0.I_2;

public abstract class TextStyles {
    // display
    public static final I_2 displayLarge;
    public static final I_2 displayMedium;


    public static final I_2 displaySmall;


    // headline
    public static final I_2 headlineLarge;


    public static final I_2 headlineMedium;


    public static final I_2 headlineSmall;


    // title
    public static final I_2 titleLarge;

    public static final I_2 titleMedium;


    public static final I_2 titleSmall;


    // body

    public static final I_2 bodyLarge;

    public static final I_2 bodyMedium;


    public static final I_2 bodySmall;


    // label

    public static final I_2 labelLarge;

    public static final I_2 labelMedium;



    public static final I_2 labelSmall;



    static {
        // Read once into a local so that all fifteen calls start from the same base object.
        I_2 defaultTextStyle = DefaultTextStyle.defaultTextStyle;

        // The argument order is base, 0, font size, font family, style, letter spacing, line
        // height. TypographyDefaults declares its fields in another order, so a new style must
        // follow this call, not the field list. For displayLarge this means size d_2.N(16), the
        // secondary family, spacing d_2.M(0.5) and line height d_2.M(24).
        displayLarge = I_2.a(defaultTextStyle, 0, TypographyDefaults.displayLargeFontSize, TypographyDefaults.displayLargeFontFamily, TypographyDefaults.displayLargeStyle,
                TypographyDefaults.displayLargeLetterSpacing, TypographyDefaults.displayLargeLineHeight, null, null, 16645977);

        displayMedium = I_2.a(defaultTextStyle, 0, TypographyDefaults.displayMediumFontSize, TypographyDefaults.displayMediumFontFamily, TypographyDefaults.displayMediumStyle,
                TypographyDefaults.displayMediumLetterSpacing, TypographyDefaults.displayMediumLineHeight, null, null, 16645977);

        displaySmall = I_2.a(defaultTextStyle, 0, TypographyDefaults.displaySmallFontSize, TypographyDefaults.displaySmallFontFamily, TypographyDefaults.displaySmallStyle,
                TypographyDefaults.displaySmallLetterSpacing, TypographyDefaults.displaySmallLineHeight, null, null, 16645977);

        // headlineLarge is the only style whose letter spacing is negated, from the 0.2 input in
        // TypographyDefaults; its size and line height come from 57 and 64.
        headlineLarge = I_2.a(defaultTextStyle, 0, TypographyDefaults.headlineLargeFontSize, TypographyDefaults.headlineLargeFontFamily, TypographyDefaults.headlineLargeStyle,
                TypographyDefaults.headlineLargeLetterSpacing, TypographyDefaults.headlineLargeLineHeight, null, null, 16645977);

        headlineMedium = I_2.a(defaultTextStyle, 0, TypographyDefaults.headlineMediumFontSize, TypographyDefaults.headlineMediumFontFamily, TypographyDefaults.headlineMediumStyle,
                TypographyDefaults.headlineMediumLetterSpacing, TypographyDefaults.headlineMediumLineHeight, null, null, 16645977);

        headlineSmall = I_2.a(defaultTextStyle, 0, TypographyDefaults.headlineSmallFontSize, TypographyDefaults.headlineSmallFontFamily, TypographyDefaults.headlineSmallStyle,
                TypographyDefaults.headlineSmallLetterSpacing, TypographyDefaults.headlineSmallLineHeight, null, null, 16645977);

        titleLarge = I_2.a(defaultTextStyle, 0, TypographyDefaults.titleLargeFontSize, TypographyDefaults.titleLargeFontFamily, TypographyDefaults.titleLargeStyle,
                TypographyDefaults.titleLargeLetterSpacing, TypographyDefaults.titleLargeLineHeight, null, null, 16645977);

        titleMedium = I_2.a(defaultTextStyle, 0, TypographyDefaults.titleMediumFontSize, TypographyDefaults.titleMediumFontFamily, TypographyDefaults.titleMediumStyle,
                TypographyDefaults.titleMediumLetterSpacing, TypographyDefaults.titleMediumLineHeight, null, null, 16645977);

        titleSmall = I_2.a(defaultTextStyle, 0, TypographyDefaults.titleSmallFontSize, TypographyDefaults.titleSmallFontFamily, TypographyDefaults.titleSmallStyle,
                TypographyDefaults.titleSmallLetterSpacing, TypographyDefaults.titleSmallLineHeight, null, null, 16645977);

        // The three body styles, together with labelMedium and labelSmall, get the primary font
        // family; every other style gets the secondary one, as traced through TypographyDefaults.
        bodyLarge = I_2.a(defaultTextStyle, 0, TypographyDefaults.bodyLargeFontSize, TypographyDefaults.bodyLargeFontFamily, TypographyDefaults.bodyLargeStyle,
                TypographyDefaults.bodyLargeLetterSpacing, TypographyDefaults.bodyLargeLineHeight, null, null, 16645977);

        bodyMedium = I_2.a(defaultTextStyle, 0, TypographyDefaults.bodyMediumFontSize, TypographyDefaults.bodyMediumFontFamily, TypographyDefaults.bodyMediumStyle,
                TypographyDefaults.bodyMediumLetterSpacing, TypographyDefaults.bodyMediumLineHeight, null, null, 16645977);

        bodySmall = I_2.a(defaultTextStyle, 0, TypographyDefaults.bodySmallFontSize, TypographyDefaults.bodySmallFontFamily, TypographyDefaults.bodySmallStyle,
                TypographyDefaults.bodySmallLetterSpacing, TypographyDefaults.bodySmallLineHeight, null, null, 16645977);

        // labelLarge keeps the secondary family of the title styles, even though the other two
        // label styles use the primary one.
        labelLarge = I_2.a(defaultTextStyle, 0, TypographyDefaults.labelLargeFontSize, TypographyDefaults.labelLargeFontFamily, TypographyDefaults.labelLargeStyle,
                TypographyDefaults.labelLargeLetterSpacing, TypographyDefaults.labelLargeLineHeight, null, null, 16645977);

        labelMedium = I_2.a(defaultTextStyle, 0, TypographyDefaults.labelMediumFontSize, TypographyDefaults.labelMediumFontFamily, TypographyDefaults.labelMediumStyle,
                TypographyDefaults.labelMediumLetterSpacing, TypographyDefaults.labelMediumLineHeight, null, null, 16645977);

        // labelSmall receives the same inputs as bodyLarge (size 14, line height 20, spacing 0.1,
        // the primary family and the shared style), so the two calls get identical arguments.
        labelSmall = I_2.a(defaultTextStyle, 0, TypographyDefaults.labelSmallFontSize, TypographyDefaults.labelSmallFontFamily, TypographyDefaults.labelSmallStyle,
                TypographyDefaults.labelSmallLetterSpacing, TypographyDefaults.labelSmallLineHeight, null, null, 16645977);
    }
}
