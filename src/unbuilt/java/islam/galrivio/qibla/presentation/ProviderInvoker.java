package islam.galrivio.qibla.presentation;

import tb.a_2;

/**
 * Two merged lambdas over the same view model; {@code switchIndex} selects
 * which call runs.
 */
public final class ProviderInvoker implements a_2 {
    /**
     * Both fields are final and set once in the constructor, and invoke reads them on every call.
     */
    public final QiblaViewModel source;
    public final int switchIndex;

    /**
     * @param source 1st capture variable of the original lambda expression
     * @param switchIndex discriminator selecting the concrete forwarder body
     */
    public ProviderInvoker(
            QiblaViewModel source,
            int switchIndex
    ) {
        super();
        this.switchIndex = switchIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects stopOnDispose. Every other value, including negatives, falls to
        // restartSensing rather than failing.
        switch (switchIndex) {
            case 0: return QiblaScreenKt.stopOnDispose(source);

            default:
                return QiblaScreenKt.QiblaContent.restartSensing(source);
        }
    }
}
