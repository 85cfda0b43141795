/*
 * Singleton route that passes the name "cancelling_recurrent_payment_bottom_sheet" and a null
 * second argument to Route; only INSTANCE exists.
 */
package islam.galrivio.presentation.navigation;

public final class CancellingRecurrentPaymentBottomSheet extends Route {
    public static final int $stable = 0;
    public static final CancellingRecurrentPaymentBottomSheet INSTANCE = new CancellingRecurrentPaymentBottomSheet();

    private CancellingRecurrentPaymentBottomSheet() {
        super("cancelling_recurrent_payment_bottom_sheet", null);
    }
}
