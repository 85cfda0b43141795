/*
 * Wraps one of two composable bodies as a two-argument function; the constructor stores a flag, a
 * long and an int, and invoke passes them on with the composer and change value.
 */
package islam.galrivio.fastingtimewidget.internal;

import V.Composer;

import islam.galrivio.prayertimewidget.internal.PrayerTimeContent;
import tb.Function2;

public final class WidgetTimeComposable implements Function2 {

    // Selects which of the merged composable bodies this instance runs.
    public final int dispatcher;
    public final int instance;
    public final long instance1;
    public final boolean instance2;

    /**
     * The parameters arrive as flags, index, value, flag, but invoke passes them as flag, value,
     * flags, which is the reverse order.
     */
    public WidgetTimeComposable(int flags, int index, long value, boolean flag) {
        this.dispatcher = index;
        this.instance2 = flag;
        this.instance1 = value;
        this.instance = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Index 0 reaches iconContent through its empty case; any other index uses DrawIconEntry.
        switch (this.dispatcher) {
            default: {
                return PrayerTimeContent.DrawIconEntry(this.instance2, this.instance1, this.instance, (Composer) composer, (Integer) changed);
            }
            case 0: 
        }
        return FastingTimeComposables.iconContent(this.instance2, this.instance1, this.instance, (Composer) composer, (Integer) changed);
    }
}
