/*
 * One-argument callback bound to a Context that, by kind, either applies a chosen Locale through
 * WelcomeScreenKt.onLanguageChanged or passes customer options to
 * PaymentButtonsKt.configureCustomerOptions.
 */
package islam.galrivio.presentation.screen.onboarding.welcome;

import android.content.Context;

import islam.galrivio.presentation.screen.payment.view.PaymentButtonsKt;

public final class WelcomeLocaleDispatcher implements tb.c_2 {
    public final int kind;
    public final Context context;

    public WelcomeLocaleDispatcher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // tb.c_2
    public final Object invoke(Object value) {
        // Kind 0 expects a Locale; any other kind expects CustomerOptions, and a mismatched
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return WelcomeScreenKt.onLanguageChanged(this.context, (java.util.Locale) value);
            default:
                return PaymentButtonsKt.configureCustomerOptions(this.context, (ru.tinkoff.acquiring.sdk.models.options.CustomerOptions) value);
        }
    }
}
