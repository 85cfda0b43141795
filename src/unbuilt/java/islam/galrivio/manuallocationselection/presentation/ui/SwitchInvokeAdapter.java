/*
 * Turns a one-argument call into one of eight handler calls picked by kind, each receiving the
 * wrapped delegate and the argument cast to the type its handler takes. Kinds 0 to 3 cast to
 * place, sound-result and notification-state types. Every higher kind unboxes a Boolean and passes
 * it to one of four location-facade functions, returning whatever the handler returns.
 */
package islam.galrivio.manuallocationselection.presentation.ui;

import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.composeview.PrepareTimeParamsView.NotificationSoundsLambda;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.TimeParamsView.SoundsItemContent;
import islam.galrivio.presentation.screen.onboarding.notifications.OnBoardingNotificationsScreenKt;

import notification.NotificationState;

import place.Place;

import sounds.NotificationSoundsResult;

import ru.galrivio.location.internal.LocationFacadeImpl;

import tb.c_2;

public final class SwitchInvokeAdapter implements c_2 {
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever handler kind selects.
     */
    public final c_2 delegate;

    public SwitchInvokeAdapter(c_2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ManualLocationSelectionScreen.DialogContent.onPlaceClicked(this.delegate, (Place) obj);
            case 1:
                return NotificationSoundsLambda.dispatchSoundSelected(this.delegate, (NotificationSoundsResult) obj);
            case 2:
                return SoundsItemContent.dispatchSoundResult(this.delegate, (NotificationSoundsResult) obj);
            case 3:
                return OnBoardingNotificationsScreenKt.onNotificationStateChanged(this.delegate, (NotificationState) obj);
            case 4:
                // Unboxing throws NullPointerException for a null argument and the cast throws
                // ClassCastException for a non-Boolean one, before the facade is reached; cases 5
                // and 6 and the default behave the same.
                boolean z = ((Boolean) obj).booleanValue();
                return LocationFacadeImpl.forwardPermissionResult(this.delegate, z);
            case 5:
                boolean z2 = ((Boolean) obj).booleanValue();
                return LocationFacadeImpl.forwardEnabledResult(this.delegate, z2);
            case 6:
                boolean z3 = ((Boolean) obj).booleanValue();
                return LocationFacadeImpl.forwardCheckResult(this.delegate, z3);
            // Every kind outside 0 to 6 lands here, so 7 and unexpected codes alike reach
            // forwardRequestResult.
            default:
                boolean z4 = ((Boolean) obj).booleanValue();
                return LocationFacadeImpl.forwardRequestResult(this.delegate, z4);
        }
    }
}
