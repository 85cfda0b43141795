/*
 * Holds a text, an action, a flag and an int for one of two composable bodies; invoke forwards
 * them, in that order, together with the composer and change value.
 */
package islam.galrivio.fastingtimewidget.internal;

import V.Composer;

import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.PrepareTimeDialogKt;
import tb.Function0;
import tb.Function2;

public final class TimeParamsComposable implements Function2 {

    // Selects which of the merged composable bodies this instance runs.
    public final int dispatcher;
    public final String instance;
    public final Function0 instance1;
    public final boolean instance2;
    public final int instance3;

    /**
     * The argument order String, Function0, boolean, int selects dispatcher 1, so invoke takes the
     * default branch to callDrawItem.
     */
    public TimeParamsComposable(String text, Function0 action, boolean flag, int flags) {
        this.dispatcher = 1;
        this.instance = text;
        this.instance1 = action;
        this.instance2 = flag;
        this.instance3 = flags;
    }

    /**
     * Putting the boolean ahead of the Function0 picks this overload and dispatcher 0, which
     * routes invoke to locationContent.
     */
    public TimeParamsComposable(String text, boolean flag, Function0 action, int flags) {
        this.dispatcher = 0;
        this.instance = text;
        this.instance2 = flag;
        this.instance1 = action;
        this.instance3 = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts throw ClassCastException if the caller passes anything other than a Composer
        // and an Integer.
        switch (this.dispatcher) {
            default: {
                return PrepareTimeDialogKt.callDrawItem(this.instance, this.instance1, this.instance2, this.instance3, (Composer) composer, (Integer) changed);
            }
            case 0: 
        }
        return FastingTimeComposables.locationContent(this.instance, this.instance1, this.instance2, this.instance3, (Composer) composer, (Integer) changed);
    }
}
