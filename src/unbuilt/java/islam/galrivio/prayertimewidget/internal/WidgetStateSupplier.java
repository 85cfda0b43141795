/*
 * No-argument callback that runs one of two WidgetStateContent actions on the WidgetState captured
 * at construction and returns that action's result; selector 0 picks acceptFirstAction and any
 * other value acceptSecondAction.
 */
package islam.galrivio.prayertimewidget.internal;

import islam.galrivio.prayertimewidget.internal.WidgetContent.WidgetStateContent;
import islam.galrivio.prayertimewidget.internal.mvi.WidgetState;

public final class WidgetStateSupplier implements tb.a_2 {
    public final int selector;

    public final WidgetState state;

    /**
     * Takes the state first and the selector second, the reverse of the field order.
     */
    public WidgetStateSupplier(WidgetState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    // The selector picks which action is run against the state.
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0 -> {
                return WidgetStateContent.acceptFirstAction(state);
            }
            default -> {
                return WidgetStateContent.acceptSecondAction(state);
            }
        }
    }
}
