/*
 * Wraps a MainActivity as a no-argument callback that returns the result of one of two static
 * MainActivity calls.
 */
package islam.galrivio.presentation.mainactivity;

import tb.a_2;

public final class ActivityFunction implements a_2 {
    public final MainActivity activity;
    public final int kind;

    public ActivityFunction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        // Only kind 0 creates the screen capture callback; any other kind, not just 1, accepts the
        // navigation action.
        switch (i) {
            case 0:
                return MainActivity.createScreenCaptureCallback(mainActivity);
            default:
                return MainActivity.Content.NavigationHost.Actions.acceptNavigationAction(mainActivity);
        }
    }
}
