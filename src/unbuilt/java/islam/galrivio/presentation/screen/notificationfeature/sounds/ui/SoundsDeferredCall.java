/*
 * Deferred action for the sounds screen: invoke() passes the stored callback to one of two
 * NotificationSoundsScreenKt calls, chosen by kind, and returns that call's result.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.ui;

import app.dispatch.DispatchingCallback;
import function.Initializer;

public final class SoundsDeferredCall implements Initializer {
    // selects which screen action invoke() performs
    public final int kind;

    public final DispatchingCallback dependency;

    public SoundsDeferredCall(DispatchingCallback dispatchingCallback, int i) {
        this.kind = i;
        this.dependency = dispatchingCallback;
    }

    @Override
    public final Object invoke() {
        // A kind of 0 dismisses the failed-sound dialog; any other value, such as 1 or -5, falls
        // through to sendBackEffect.
        switch (this.kind) {
            case 0: {
                return NotificationSoundsScreenKt.dismissSoundFailedDialog(this.dependency);
            }
            default: {
                return NotificationSoundsScreenKt.sendBackEffect(this.dependency);
            }
        }
    }
}
