/*
 * One shared lambda wrapping SlotRenderer.spacerLarge, the kind 3 renderer, under a fixed integer
 * key.
 */
package app.search;

import d0.a_2;

public abstract class FourthLambdaHolder {
    public static final a_2 fourthLambda = new a_2(-1095979935, SlotRenderer.spacerLarge, false);
}
