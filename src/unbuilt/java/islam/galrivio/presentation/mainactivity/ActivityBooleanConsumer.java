/*
 * Wraps a MainActivity as a one-argument callback that takes a Boolean result and passes it to one
 * of two static MainActivity handlers, chosen by kind.
 */
package islam.galrivio.presentation.mainactivity;

import tb.c_2;

public final class ActivityBooleanConsumer implements c_2 {
    public final MainActivity activity;
    public final int kind;

    public ActivityBooleanConsumer(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                return MainActivity.onLocationPermissionResult(mainActivity, booleanValue);
            default:
                return MainActivity.handleLocationProviderResult(mainActivity, booleanValue);
        }
    }
}
