/*
 * Two shared lambdas wrapping SlotRenderer.logo and logoAlt, for ComposeRetainedCallback kinds 0
 * and 1.
 */
package app.search;

import d0.a_2;

public abstract class ComposeLambdas {

    public static final a_2 firstLambda = new a_2(-516121923, SlotRenderer.logo, false);
    public static final a_2 secondLambda = new a_2(277925670, SlotRenderer.logoAlt, false);
}
