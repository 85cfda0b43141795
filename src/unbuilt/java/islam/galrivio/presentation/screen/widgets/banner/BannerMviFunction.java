/*
 * Routes a single value into a BannerViewModel. Depending on kind, invoke casts it either to a
 * BannerMviAction for BannerKt.acceptAction or to a BannerMviSideEffect for BannerKt.acceptEvent.
 */
package islam.galrivio.presentation.screen.widgets.banner;

import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerMviAction;
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerMviSideEffect;
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel;

import tb.c_2;

public final class BannerMviFunction implements c_2 {
    public final BannerViewModel $store;

    // Selects whether an action or a side effect is forwarded.
    public final int kind;

    public BannerMviFunction(BannerViewModel bannerViewModel, int i) {
        $store = bannerViewModel;
        kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only kind 0 selects actions and every other value selects side effects. Passing Started
        // with kind 1 therefore throws ClassCastException, because Started is only an action.
        switch (this.kind) {
            case 0:
                return BannerKt.acceptAction($store, (BannerMviAction) p0);
            default:
                return BannerKt.acceptEvent($store, (BannerMviSideEffect) p0);
        }
    }
}
