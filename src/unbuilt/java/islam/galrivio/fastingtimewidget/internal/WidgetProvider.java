/*
 * Binds a FastingTimeViewModel to one of two no-argument callbacks, chosen by an index at
 * construction.
 */
package islam.galrivio.fastingtimewidget.internal;

import islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel;
import tb.Function0;

public final class WidgetProvider implements Function0 {

    // Selects which of the merged widget callbacks this instance runs.
    public final int dispatcher;
    public final FastingTimeViewModel instance;

    public WidgetProvider(FastingTimeViewModel fastingTimeViewModel, int index) {
        this.dispatcher = index;
        this.instance = fastingTimeViewModel;
    }

    @Override
    public final Object invoke() {
        // Index 0 skips default, falls out of its empty case and calls onRetry; any other index,
        // such as 1 or -1, calls onOpenSettings.
        switch (this.dispatcher) {
            default: {
                return WidgetContentLambda.onOpenSettings(this.instance);
            }
            case 0: 
        }
        return WidgetContentLambda.onRetry(this.instance);
    }
}
