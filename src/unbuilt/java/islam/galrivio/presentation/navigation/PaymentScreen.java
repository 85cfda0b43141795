/*
 * Singleton route that passes "payment_screen" and null to Route.
 */
package islam.galrivio.presentation.navigation;

public final class PaymentScreen extends Route {
    public static final int $stable = 0;
    public static final PaymentScreen INSTANCE = new PaymentScreen();

    private PaymentScreen() {
        super("payment_screen", null);
    }
}
