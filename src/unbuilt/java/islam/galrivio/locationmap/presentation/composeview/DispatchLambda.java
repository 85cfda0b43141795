/*
 * Two-argument callback that sends a composer and an integer to one of several composable helpers,
 * chosen by a fixed branch index. Each instance captures a content callback and a mask when it is
 * built, and invoke passes both along with its own arguments. Branches 0 to 6 name their targets,
 * and any other index falls through to the disabled-location target.
 */
package islam.galrivio.locationmap.presentation.composeview;

import islam.galrivio.presentation.screen.widgets.stories.composeview.StoryContentKt;
import islam.galrivio.qibla.presentation.composeview.LocationBlockedScreen;
import islam.galrivio.qibla.presentation.composeview.LocationDeniedKt;
import islam.galrivio.qibla.presentation.composeview.ProviderDeniedKt;
import islam.galrivio.qibla.presentation.state.LocationDisabledStateKt;

public final class DispatchLambda implements tb.e_2 {
    public final int branch;

    public final tb.a_2 content;

    public final int mask;

    /**
     * Argument order matters: the first int becomes mask and the second becomes branch, which is
     * not the order the fields are assigned in.
     */
    public DispatchLambda(int i, int i2, tb.a_2 initializer) {
        this.branch = i2;
        this.content = initializer;
        this.mask = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.branch;
        V.o_2 composer = (V.o_2) obj;
        // The second argument must be an Integer, because a null or any other type fails at this
        // cast.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LocationTypeForegroundKt.invokeLocationTypeForeground(this.content, this.mask, composer, intValue);
            case 1:
                return LocationTypeKt.invokeLocationTypeManually(this.content, this.mask, composer, intValue);
            case 2:
                return LocationMapComposablesKt.DrawLocationTypeManuallyContent(this.content, this.mask, composer, intValue);
            case 3:
                return StoryContentKt.closeButtonLambda(this.content, this.mask, composer, intValue);
            case 4:
                return LocationBlockedScreen.buildBlockedScreenContent(this.content, this.mask, composer, intValue);
            case 5:
                return LocationDeniedKt.renderDeniedScreen(this.content, this.mask, composer, intValue);
            case 6:
                return ProviderDeniedKt.renderProviderScreen(this.content, this.mask, composer, intValue);
            // Any branch outside 0 to 6, including negative values, lands here.
            default:
                return LocationDisabledStateKt.retainLocationDisabledState(this.content, this.mask, composer, intValue);
        }
    }
}
