/*
 * Holder that cannot be instantiated; provide() always returns true.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class SoundsKt {
    private SoundsKt() {
    }

    public static boolean provide() {
        return true;
    }
}
