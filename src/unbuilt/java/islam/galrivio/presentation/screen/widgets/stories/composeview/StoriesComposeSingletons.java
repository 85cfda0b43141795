/*
 * Holds one shared d0.a_2 wrapper around ComposeViewLambda.INSTANCE, exposed through a getter.
 */
package islam.galrivio.presentation.screen.widgets.stories.composeview;

import tb.Function2;

public final class StoriesComposeSingletons {
    public static final StoriesComposeSingletons INSTANCE = new StoriesComposeSingletons();
    /**
     * This field is not final, so reassigning it changes what the getter returns.
     */
    public static Function2 lambda_1 = new d0.a_2(2146268414, ComposeViewLambda.INSTANCE, false);

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
