/*
 * Holder that cannot be instantiated; provide() returns true unconditionally.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public final class TimeParamsKt {
    private TimeParamsKt() {
    }

    public static boolean provide() {
        return true;
    }
}
