/*
 * Singleton route that passes the name "payment_finish_screen" and null to Route.
 */
package islam.galrivio.presentation.navigation;

public final class PaymentFinishScreen extends Route {
    public static final int $stable = 0;
    public static final PaymentFinishScreen INSTANCE = new PaymentFinishScreen();

    private PaymentFinishScreen() {
        super("payment_finish_screen", null);
    }
}
