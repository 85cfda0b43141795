/*
 * Wraps one c_2 value and an int so that a single class can serve as the two-argument callback for
 * five different composable functions. The caller fixes the target at construction through mode.
 * invoke then unpacks the Composer and the int argument and forwards all four values unchanged.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;

import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.NotificationSoundsScreenKt;
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetKt;

import kotlin.jvm.functions.Function2;

import tb.c_2;

// Composable restart lambda; mode selects the target function.
public final class BinaryDispatcher implements Function2 {

    public final int offset;
    public final c_2 function;

    public final int mode;

    /**
     * The third argument is the mode, not a time value; 0 to 3 pick a dedicated target and any
     * other number falls to the default branch.
     */
    public BinaryDispatcher(
            c_2 func, int timeConfig, int i
    ) {
        this.mode = i;
        this.function = func;
        this.offset = timeConfig;
    }

    @Override
    public final Object invoke(Object _param1, Object _param2) {
        final Composer composer = (Composer) _param1;
        // Throws if the second argument is null or not an Integer, before any target runs.
        final int i = (Integer) _param2;
        switch (mode) {
            case 0:
                return NotificationPermissionKt.requestNotificationPermission$lambda$4$lambda$3$lambda$2(
                        function, offset, composer, i);
            case 1:
                return NotificationPermissionKt.NotificationDisabled$lambda$6$lambda$5(function, offset, composer, i
                );
            case 2:
                return NotificationSoundsScreenKt.SoundsStateFailure$lambda$4$lambda$3(function, offset, composer, i
                );
            case 3:
                return SpecialDayWidgetKt.DrawPostcardButton$lambda$4(function, offset, composer, i
                );
            default:
                return SpecialDayWidgetKt.DrawShareButton$lambda$28(function, offset, composer, i
                );
        }
    }
}
