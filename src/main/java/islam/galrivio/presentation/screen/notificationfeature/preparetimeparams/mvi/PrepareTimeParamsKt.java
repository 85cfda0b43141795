/*
 * Holder that cannot be instantiated; provide() returns true unconditionally.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi;

public final class PrepareTimeParamsKt {
    private PrepareTimeParamsKt() {
    }

    public static boolean provide() {
        return true;
    }
}
