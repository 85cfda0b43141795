/*
 * Wraps a nav controller, a close-banner callback and a $changed value. invoke takes an o_2 and an
 * Integer and passes them, with all three captured values, to either the banner body or the
 * stories screen body.
 */
package islam.galrivio.presentation.screen.widgets.banner;

import H3.t_2;

import V.o_2;

import islam.galrivio.presentation.screen.widgets.stories.StoriesScreen;

import tb.e_2;
import tb.f_2;

public final class BannerFunction implements e_2 {
    // Selects which composable body this instance forwards to.
    public final int kind;

    public final int $changed;

    public final t_2 $navController;

    public final f_2 $onCloseBanner;

    public BannerFunction(t_2 navController, f_2 onCloseBanner, int changed, int i) {
        kind = i;
        $navController = navController;
        $onCloseBanner = onCloseBanner;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 goes to BannerKt.recomposeBanner; every other value goes to
        // StoriesScreen.storiesScreenLambda.
        switch (this.kind) {
            case 0:
                return BannerKt.recomposeBanner($navController, $onCloseBanner, $changed, (o_2) p0, (Integer) p1);
            default:
                return StoriesScreen.storiesScreenLambda($navController, $onCloseBanner, $changed, (o_2) p0, (Integer) p1);
        }
    }
}
