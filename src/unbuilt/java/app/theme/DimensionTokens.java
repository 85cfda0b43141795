/*
 * Four values are compile-time constants inlined into callers, so changing one needs those callers
 * recompiled. largeSpacing, 80, is assigned in the static block instead.
 */
package app.theme;

public abstract class DimensionTokens {
    public static final float smallSpacing = (float) 32;
    public static final float mediumSpacing = (float) 64;
    public static final float largeSpacing;
    public static final float extraSpacing = (float) 24;
    public static final int iconSize = 11;

    static {
        float a = U.d_2.a;
        largeSpacing = 80;
    }
}
