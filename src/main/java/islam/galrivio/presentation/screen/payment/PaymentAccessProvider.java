/*
 * provide() returns true unconditionally and keeps no state.
 */
package islam.galrivio.presentation.screen.payment;

public final class PaymentAccessProvider {
    private PaymentAccessProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
