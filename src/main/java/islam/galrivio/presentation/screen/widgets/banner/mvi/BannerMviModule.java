/*
 * Holder with a private constructor; the static provide() method returns true on every call.
 */
package islam.galrivio.presentation.screen.widgets.banner.mvi;

public final class BannerMviModule {
    private BannerMviModule() {
    }

    public static boolean provide() {
        return true;
    }
}
