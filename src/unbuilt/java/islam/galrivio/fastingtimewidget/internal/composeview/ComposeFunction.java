/*
 * Wraps one of two composable bodies as a two-argument function: the constructor fixes an action,
 * a flag, two ints and the index, and invoke forwards the first four with the composer and change
 * value.
 */
package islam.galrivio.fastingtimewidget.internal.composeview;

import V.Composer;

import tb.Function0;
import tb.Function2;

public final class ComposeFunction implements Function2 {

    // Selects which of the merged composable bodies this instance runs.
    public final int dispatcher;
    public final Function0 instance;
    public final boolean instance1;
    public final int instance2;
    public final int instance3;

    /**
     * Both targets receive the fields in this constructor order: action, flag, flags, extraFlags.
     */
    public ComposeFunction(Function0 action, boolean flag, int flags, int extraFlags, int index) {
        this.dispatcher = index;
        this.instance = action;
        this.instance1 = flag;
        this.instance2 = flags;
        this.instance3 = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Index 0 leaves the switch through its empty case and calls
        // SchedulerButtonsKt.invokeDrawSchedulerButtons; any other index runs
        // drawSchedulerButtonsContent in the prayertimewidget package.
        switch (this.dispatcher) {
            default: {
                return islam.galrivio.prayertimewidget.internal.composeview.PrayerSchedulerButtonsKt.drawSchedulerButtonsContent(this.instance, this.instance1, this.instance2, this.instance3, (Composer) composer, (Integer) changed);
            }
            case 0: 
        }
        return SchedulerButtonsKt.invokeDrawSchedulerButtons(this.instance, this.instance1, this.instance2, this.instance3, (Composer) composer, (Integer) changed);
    }
}
