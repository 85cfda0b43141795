/*
 * Singleton whose static block builds one composable lambda wrapping BannerPreview.INSTANCE and
 * hands it out through getLambda_1$app_release.
 */
package islam.galrivio.presentation.screen.widgets.banner.composeview;

import tb.e_2;

public final class BannerComposeView {

    public static final BannerComposeView INSTANCE;

    public static e_2 lambda_1;

    static {
        final BannerComposeView bannercomposeview = new BannerComposeView();
        INSTANCE = bannercomposeview;
        lambda_1 = new d0.a_2(
            -292280037,
            BannerPreview.INSTANCE,
            false
        );
    }

    /**
     * Returns the current value of the public, non-final static field, so any reassignment of
     * lambda_1 shows up here.
     */
    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
