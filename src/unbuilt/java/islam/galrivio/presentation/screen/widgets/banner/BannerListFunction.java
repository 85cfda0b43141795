/*
 * Holds a banner list, action and dismiss callbacks, and a $$changed value. invoke passes these,
 * together with its o_2 and Integer arguments, to either the banner list body or the stories body
 * and returns the result.
 */
package islam.galrivio.presentation.screen.widgets.banner;

import V.o_2;

import java.util.List;

import islam.galrivio.presentation.screen.widgets.stories.StoriesScreen;

import tb.c_2;
import tb.e_2;

public final class BannerListFunction implements e_2 {
    public final int $$changed;
    public final c_2 $onAction;
    public final c_2 $onDismiss;
    /**
     * Raw List: its element type is not checked here, and the list is handed to the chosen body as
     * is.
     */
    public final List $banners;

    // Selects which composable body this instance forwards to.
    public final int kind;

    public BannerListFunction(List list, c_2 onAction, c_2 onDismiss, int changed, int i) {
        kind = i;
        $banners = list;
        $onAction = onAction;
        $onDismiss = onDismiss;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 redraws banners through BannerKt; any other value draws stories instead.
        switch (this.kind) {
            case 0:
                return BannerKt.redrawBanners($banners, $onAction, $onDismiss, $$changed, (o_2) p0, (Integer) p1);
            default:
                return StoriesScreen.drawStoriesLambda($banners, $onAction, $onDismiss, $$changed, (o_2) p0, (Integer) p1);
        }
    }
}
