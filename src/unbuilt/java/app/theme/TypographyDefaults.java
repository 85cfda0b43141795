/*
 * Computes the inputs for fifteen text styles once, in a static block: a style object, a line
 * height, a font size, a letter spacing and a font family for each. Line heights and letter
 * spacings pass through d_2.M, and font sizes pass through d_2.N. Most style and family fields
 * copy the field just above them, so a value set at the head of a chain carries down it.
 * TextStyles reads every field, which runs this block, and this block first runs FontFamilyTokens.
 */
package app.theme;

import z0.d_2;

public abstract class TypographyDefaults {
    // display
    public static final V0.l_2 displayLargeStyle;
    public static final long displayLargeLineHeight;
    public static final long displayLargeFontSize;

    public static final long displayLargeLetterSpacing;

    /**
     * The families split two ways. Display, headline, title and labelLarge trace back to
     * FontFamilyTokens.secondaryFontFamily, while the body styles, labelMedium and labelSmall
     * trace back to primaryFontFamily.
     */
    public static final V0.j displayLargeFontFamily;

    public static final V0.l_2 displayMediumStyle;
    public static final long displayMediumLineHeight;
    public static final long displayMediumFontSize;

    public static final long displayMediumLetterSpacing;
    public static final V0.j displayMediumFontFamily;

    public static final V0.l_2 displaySmallStyle;

    public static final long displaySmallLineHeight;

    public static final long displaySmallFontSize;

    public static final long displaySmallLetterSpacing;
    public static final V0.j displaySmallFontFamily;

    // headline
    public static final V0.l_2 headlineLargeStyle;
    public static final long headlineLargeLineHeight;

    public static final long headlineLargeFontSize;

    public static final long headlineLargeLetterSpacing;
    public static final V0.j headlineLargeFontFamily;

    public static final V0.l_2 headlineMediumStyle;
    public static final long headlineMediumLineHeight;

    public static final long headlineMediumFontSize;

    public static final long headlineMediumLetterSpacing;
    public static final V0.j headlineMediumFontFamily;

    public static final V0.l_2 headlineSmallStyle;

    public static final long headlineSmallLineHeight;

    public static final long headlineSmallFontSize;

    public static final long headlineSmallLetterSpacing;
    public static final V0.j headlineSmallFontFamily;

    // title
    public static final V0.l_2 titleLargeStyle;
    public static final long titleLargeLineHeight;
    public static final long titleLargeFontSize;

    public static final long titleLargeLetterSpacing;
    public static final V0.j titleLargeFontFamily;

    public static final V0.l_2 titleMediumStyle;
    public static final long titleMediumLineHeight;
    public static final long titleMediumFontSize;

    public static final long titleMediumLetterSpacing;
    public static final V0.j titleMediumFontFamily;

    public static final V0.l_2 titleSmallStyle;
    public static final long titleSmallLineHeight;
    public static final long titleSmallFontSize;

    public static final long titleSmallLetterSpacing;
    public static final V0.j titleSmallFontFamily;

    // body
    public static final V0.l_2 bodyLargeStyle;
    public static final long bodyLargeLineHeight;

    public static final long bodyLargeFontSize;

    public static final long bodyLargeLetterSpacing;
    public static final V0.j bodyLargeFontFamily;

    public static final V0.l_2 bodyMediumStyle;
    public static final long bodyMediumLineHeight;
    public static final long bodyMediumFontSize;

    public static final long bodyMediumLetterSpacing;
    public static final V0.j bodyMediumFontFamily;

    public static final V0.l_2 bodySmallStyle;
    public static final long bodySmallLineHeight;
    public static final long bodySmallFontSize;

    public static final long bodySmallLetterSpacing;
    public static final V0.j bodySmallFontFamily;

    // label

    public static final V0.l_2 labelLargeStyle;
    public static final long labelLargeLineHeight;
    public static final long labelLargeFontSize;

    public static final long labelLargeLetterSpacing;
    public static final V0.j labelLargeFontFamily;

    public static final V0.l_2 labelMediumStyle;
    public static final long labelMediumLineHeight;
    public static final long labelMediumFontSize;

    public static final long labelMediumLetterSpacing;
    public static final V0.j labelMediumFontFamily;

    public static final V0.l_2 labelSmallStyle;
    public static final long labelSmallLineHeight;
    public static final long labelSmallFontSize;

    public static final long labelSmallLetterSpacing;
    public static final V0.j labelSmallFontFamily;

    static {
        // Reading this runs the static block of FontFamilyTokens if it has not run yet. The local
        // is used only for bodyLarge, which the later body and label copies inherit from.
        var primaryFontFamilyA = FontFamilyTokens.primaryFontFamily;

        // display

        displayLargeStyle = V0.p_2.b;

        // Assignment order matters: each alias below reads a blank final assigned earlier in this
        // block. Java rejects reading one before it is definitely assigned, so moving an alias
        // above its source fails to compile.
        displayLargeLineHeight = d_2.M(24);

        displayLargeFontSize = d_2.N(16);

        displayLargeLetterSpacing = d_2.M(0.5);

        displayLargeFontFamily = FontFamilyTokens.secondaryFontFamily;

        displayMediumStyle = displayLargeStyle;
        displayMediumLineHeight = d_2.M(20);

        displayMediumFontSize = d_2.N(14);

        displayMediumLetterSpacing = d_2.M(0.2);

        displayMediumFontFamily = displayLargeFontFamily;

        displaySmallStyle = displayMediumStyle;

        displaySmallLineHeight = d_2.M(16);

        displaySmallFontSize = d_2.N(12);

        displaySmallLetterSpacing = d_2.M(0.4);

        displaySmallFontFamily = displayMediumFontFamily;

        // headline

        headlineLargeStyle = displaySmallStyle;
        headlineLargeLineHeight = d_2.M(64);

        headlineLargeFontSize = d_2.N(57);

        // negated 0.2 spacing; an unspecified unit cannot be negated
        long baseSpacing = d_2.M(0.2);
        // If d_2.S is true, the exception is thrown inside class initialization. The first access
        // then fails with ExceptionInInitializerError and later ones with NoClassDefFoundError,
        // leaving this class and TextStyles unusable.
        if (d_2.S(baseSpacing)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        // W gets baseSpacing masked to bits 32 to 39, the bits selected by 0xff00000000L, together
        // with the negation of c1.m_2.c(baseSpacing). Every other letter spacing here is passed to
        // d_2.M directly.
        headlineLargeLetterSpacing = d_2.W(baseSpacing & 0xff00000000L, -c1.m_2.c(baseSpacing));

        headlineLargeFontFamily = displaySmallFontFamily;

        headlineMediumStyle = headlineLargeStyle;

        headlineMediumLineHeight = d_2.M(52);

        headlineMediumFontSize = d_2.N(45);

        // headlineMedium, headlineSmall, all three title styles and labelLarge use spacing 0.0;
        // headlineLarge is the only one below zero.
        headlineMediumLetterSpacing = d_2.M(0.0);

        headlineMediumFontFamily = headlineLargeFontFamily;

        headlineSmallStyle = headlineMediumStyle;
        headlineSmallLineHeight = d_2.M(44);

        headlineSmallFontSize = d_2.N(36);

        headlineSmallLetterSpacing = d_2.M(0.0);

        headlineSmallFontFamily = headlineMediumFontFamily;

        // title

        titleLargeStyle = headlineSmallStyle;
        titleLargeLineHeight = d_2.M(40);

        titleLargeFontSize = d_2.N(32);

        titleLargeLetterSpacing = d_2.M(0.0);

        titleLargeFontFamily = headlineSmallFontFamily;

        titleMediumStyle = titleLargeStyle;
        titleMediumLineHeight = d_2.M(36);

        titleMediumFontSize = d_2.N(28);

        titleMediumLetterSpacing = d_2.M(0.0);

        titleMediumFontFamily = titleLargeFontFamily;

        titleSmallStyle = titleMediumStyle;
        titleSmallLineHeight = d_2.M(32);

        titleSmallFontSize = d_2.N(24);

        titleSmallLetterSpacing = d_2.M(0.0);

        titleSmallFontFamily = titleMediumFontFamily;

        // body

        bodyLargeStyle = titleSmallStyle;

        bodyLargeLineHeight = d_2.M(20);

        bodyLargeFontSize = d_2.N(14);

        bodyLargeLetterSpacing = d_2.M(0.1);

        // The only place primaryFontFamilyA is used; bodyMedium, bodySmall, labelMedium and
        // labelSmall all inherit it through the copies below.
        bodyLargeFontFamily = primaryFontFamilyA;

        bodyMediumStyle = bodyLargeStyle;

        bodyMediumLineHeight = d_2.M(16);

        bodyMediumFontSize = d_2.N(12);

        bodyMediumLetterSpacing = d_2.M(0.5);

        bodyMediumFontFamily = bodyLargeFontFamily;

        bodySmallStyle = bodyMediumStyle;

        // bodySmall shares line height 16 and spacing 0.5 with bodyMedium and differs only in font
        // size, 11 against 12.
        bodySmallLineHeight = d_2.M(16);

        bodySmallFontSize = d_2.N(11);

        bodySmallLetterSpacing = d_2.M(0.5);

        bodySmallFontFamily = bodyMediumFontFamily;

        // label

        labelLargeStyle = bodySmallStyle;

        labelLargeLineHeight = d_2.M(28);

        labelLargeFontSize = d_2.N(22);

        labelLargeLetterSpacing = d_2.M(0.0);

        // Copies titleSmallFontFamily, not bodySmallFontFamily, so labelLarge takes the secondary
        // family while the other two label styles take the primary one.
        labelLargeFontFamily = titleSmallFontFamily;

        labelMediumStyle = labelLargeStyle;

        labelMediumLineHeight = d_2.M(24);

        labelMediumFontSize = d_2.N(16);

        labelMediumLetterSpacing = d_2.M(0.2);

        // Switches back to the body chain: bodySmallFontFamily traces to primaryFontFamilyA, and
        // labelSmall copies this field.
        labelMediumFontFamily = bodySmallFontFamily;

        labelSmallStyle = labelMediumStyle;

        // labelSmall's inputs (20, 14 and 0.1 with the primary family) equal bodyLarge's, so
        // TextStyles builds those two styles from the same values.
        labelSmallLineHeight = d_2.M(20);

        labelSmallFontSize = d_2.N(14);

        labelSmallLetterSpacing = d_2.M(0.1);

        labelSmallFontFamily = labelMediumFontFamily;

    }
}
