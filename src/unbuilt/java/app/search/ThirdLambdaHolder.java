/*
 * One shared lambda wrapping SlotRenderer.emptyState, used by ComposeRetainedCallback's default
 * branch.
 */
package app.search;

import d0.a_2;

public abstract class ThirdLambdaHolder {
    public static final a_2 thirdLambda = new a_2(-897153456, SlotRenderer.emptyState, false);
}
