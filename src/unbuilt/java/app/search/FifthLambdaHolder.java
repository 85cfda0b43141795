/*
 * Two shared lambdas wrapping SlotRenderer.titleSpacer and footerSpacer, used by ButtonRow kind 0
 * and by its other kinds.
 */
package app.search;

import d0.a_2;

public abstract class FifthLambdaHolder {
    public static final a_2 fifthLambda = new a_2(-979164521, SlotRenderer.titleSpacer, false);
    public static final a_2 sixthLambda = new a_2(1672969088, SlotRenderer.footerSpacer, false);
}
