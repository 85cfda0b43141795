/*
 * Copies the float U.d_2.b once, when this class initializes.
 */
package app.theme;

public abstract class ElevationTokens {
    public static final float elevationDefault = U.d_2.b;
}
