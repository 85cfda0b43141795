/*
 * One-argument builder that captures the payment screen's three V.Z_2 values, item list, view
 * model, H3.t_2 and donate limit. On invoke it feeds them, together with the received scope, into
 * PaymentScreenKt.buildLazyColumnContent and returns that result.
 */
package islam.galrivio.presentation.screen.payment;

public final class PaymentRequestThunk implements tb.c_2 {
    public final V.Z_2 firstState;
    public final java.util.List items;
    public final V.Z_2 secondState;
    public final islam.galrivio.presentation.screen.payment.PaymentViewModel viewModel;
    public final H3.t_2 navController;
    public final V.Z_2 thirdState;
    public final islam.galrivio.data.models.DonateLimitDataModel donateLimit;

    /**
     * Parameter order differs from the builder's: the list comes sixth here but is passed second
     * in invoke, so adding a field means updating both orders.
     */
    public PaymentRequestThunk(V.Z_2 firstState, V.Z_2 secondState, islam.galrivio.presentation.screen.payment.PaymentViewModel paymentViewModel, H3.t_2 navController, V.Z_2 thirdState, java.util.List list, islam.galrivio.data.models.DonateLimitDataModel donateLimitDataModel) {
        this.firstState = firstState;
        this.items = list;
        this.secondState = secondState;
        this.viewModel = paymentViewModel;
        this.navController = navController;
        this.thirdState = thirdState;
        this.donateLimit = donateLimitDataModel;
    }

    @Override // tb.c_2
    public final Object invoke(Object scope) {
        // scope must be a D.w_2, or this cast throws ClassCastException before the builder runs.
        D.w_2 lazyListScope = (D.w_2) scope;
        return PaymentScreenKt.buildLazyColumnContent(this.firstState, this.items, this.secondState, this.viewModel, this.navController, this.thirdState, this.donateLimit, lazyListScope);
    }
}
