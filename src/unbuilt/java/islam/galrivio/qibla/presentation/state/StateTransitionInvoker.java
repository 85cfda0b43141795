package islam.galrivio.qibla.presentation.state;

import V.o_2;
import islam.galrivio.qibla.presentation.QiblaViewModel;
import tb.e_2;
import xa.a_2;

/**
 * Two merged composable lambdas over the same captures; {@code variant}
 * selects which body runs.
 */
public final class StateTransitionInvoker implements e_2 {
    public final int index;
    public final QiblaViewModel presenter;
    public final a_2 action;
    public final int variant;

    /**
     * Constructor of a lambda expression
     * @param presenter 1st capture variable of the original lambda expression
     * @param action 2nd capture variable of the original lambda expression
     * @param index 3rd capture variable of the original lambda expression
     * @param variant discriminator selecting the concrete forwarder body
     */
    public StateTransitionInvoker(
            QiblaViewModel presenter,
            a_2 action,
            int index,
            int variant
    ) {
        super();
        this.variant = variant;
        this.presenter = presenter;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object skiaViewPort, Object gradientType) {
        int variant = this.variant;
        o_2 gradient = (o_2) skiaViewPort;
        int fraction = (Integer) gradientType;
        // Variant 0 calls invokeQibla. Any other value calls invokeShowQibla. Both receive the
        // same captures and arguments in the same order.
        switch (variant) {
            case 0: return QiblaScreenKt.invokeQibla(presenter, action, index, gradient, fraction);

            default: return QiblaScreenKt.invokeShowQibla(presenter, action, index, gradient, fraction);
        }
    }
}
