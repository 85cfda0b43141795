/*
 * Routes a one-argument call to one of three list-building functions chosen by kind, passing the
 * captured list, the captured callback and the cast argument, and returns that function's result.
 */
package islam.galrivio.manuallocationselection.presentation.ui;

import D.w_2;

import E.u_2;

import islam.galrivio.presentation.screen.payment.view.PaymentViewKt;
import islam.galrivio.services.presentation.ServicesScreenKt;

import java.util.List;

import tb.c_2;

public final class ListSwitchInvoker implements c_2 {
    public final c_2 callback;
    public final int kind;
    public final List items;

    public ListSwitchInvoker(List items, c_2 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddressListKt.invokeSuccessStateItems(this.items, this.callback, (w_2) obj);
            case 1:
                return PaymentViewKt.populateSuggestionsRow(this.items, this.callback, (w_2) obj);
            // Unlike cases 0 and 1, this branch casts the argument to u_2 rather than w_2, so any
            // kind other than 0 or 1 needs an argument of that type.
            default:
                return ServicesScreenKt.buildServiceItems(this.items, this.callback, (u_2) obj);
        }
    }
}
