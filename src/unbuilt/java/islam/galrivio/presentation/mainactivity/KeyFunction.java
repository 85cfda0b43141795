/*
 * Binds a string key to a no-argument callback that passes it to one of two static calls, chosen
 * by kind.
 */
package islam.galrivio.presentation.mainactivity;

import islam.galrivio.presentation.screen.donationsubscription.view.SubscriptionViewKt;

import tb.a_2;

public final class KeyFunction implements a_2 {
    public final String key;
    public final int kind;

    public KeyFunction(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.key;
        // Kind 0 builds the start route state; every other kind goes to the subscription view
        // call.
        switch (i) {
            case 0:
                return MainActivity.createStartRouteState(str);
            default:
                return SubscriptionViewKt.onStopHelpingNo(str);
        }
    }
}
