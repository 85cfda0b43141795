/*
 * Captures a context, an order id, an amount and an SBP flag. A later invoke with a PaymentOptions
 * argument hands all of them to PaymentButtonsKt.configurePaymentOptions and returns whatever that
 * call returns.
 */
package islam.galrivio.presentation.screen.payment.view;

import android.content.Context;

import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions;

import tb.c_2;

public final class PaymentOptionsFunction implements c_2 {
    public final Context $context;

    public final String $orderId;

    public final double $amount;

    public final boolean $showSbp;

    /**
     * The parameters arrive as (context, amount, showSbp, orderId), which differs from the order
     * invoke passes them on, so callers must follow this signature rather than the call inside
     * invoke.
     */
    public PaymentOptionsFunction(Context context, double amount, boolean showSbp, String orderId) {
        $context = context;
        $orderId = orderId;
        $amount = amount;
        $showSbp = showSbp;
    }

    @Override
    public final Object invoke(Object p0) {
        return PaymentButtonsKt.configurePaymentOptions($context, $orderId, $amount, $showSbp, (PaymentOptions) p0);
    }
}
