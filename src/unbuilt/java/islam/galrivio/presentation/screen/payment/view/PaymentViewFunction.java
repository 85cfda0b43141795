/*
 * Carries a state object and a position into one of three composable bodies, chosen by kind.
 * invoke casts its two arguments to o_2 and Integer, forwards them with the captured values and
 * returns the callee's result.
 */
package islam.galrivio.presentation.screen.payment.view;

import V.Z_2;
import V.o_2;

import tb.e_2;

public final class PaymentViewFunction implements e_2 {
    public final Z_2 $state;

    public final int position;

    // Selects which composable body this instance forwards to.
    public final int kind;

    public PaymentViewFunction(Z_2 mutableComposeState, int pos, int i) {
        $state = mutableComposeState;
        position = pos;
        kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 renders the amount field and kind 1 the regular payment view. Every other value,
        // negatives included, falls through to the switch toggle, so kind 7 reaches
        // invokeSwitchToggle.
        switch (this.kind) {
            case 0:
                return AmountFieldKt.renderAmountField($state, position, (o_2) p0, (Integer) p1);
            case 1:
                return RegularPaymentKt.invokeRegularPaymentView($state, position, (o_2) p0, (Integer) p1);
            default:
                return RegularPaymentKt.invokeSwitchToggle($state, position, (o_2) p0, (Integer) p1);
        }
    }
}
