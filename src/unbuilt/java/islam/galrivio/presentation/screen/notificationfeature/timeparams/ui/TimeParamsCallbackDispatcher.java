/*
 * Packs two captured arguments, a changed value and a kind into one immutable object. Its
 * invoke(composer, updateFlags) forwards them to one of thirteen screen functions across the
 * time-params, onboarding, payment, settings, services, special-days widget and location modules.
 * Each branch casts first and second to that function's parameter types, casts composer to V.o_2
 * and unboxes updateFlags, then returns whatever the target returns. No field changes after
 * construction, so one instance can be invoked any number of times with the same captured values.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.ui;

// Routes a composable restart callback to the screen function selected by kind.
public final class TimeParamsCallbackDispatcher implements tb.e_2 {
    /**
     * Branch selector: 0 to 11 pick the matching case, and any other value, negative ones
     * included, falls through to the location facade branch.
     */
    public final int kind;
    /**
     * Type depends on kind, e.g. TimeParamsState for 0, a String for 6, a Drawable for 10; it
     * becomes the target's first argument except for kinds 1 and 4, where it is passed second.
     */
    public final Object first;
    /**
     * Usually a tb.c_2 or tb.a_2, but kind 5 stores a WelcomeViewModel and kind 8 a List here.
     */
    public final Object second;
    /**
     * Passed unchanged as the third argument of every target.
     */
    public final int changed;

    /**
     * Stores arguments in declared order; the caller must pair kind with values of the types that
     * branch casts to, or invoke throws ClassCastException.
     */
    public TimeParamsCallbackDispatcher(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Stores callback in second and owner in first, the reverse of the parameter order, so the
     * chosen kind's branch must cast first to a type the owner has and second to one the callback
     * has.
     */
    public TimeParamsCallbackDispatcher(tb.c_2 callback, gb.e_2 owner, int changed, int kind) {
        this.kind = kind;
        this.second = callback;
        this.first = owner;
        this.changed = changed;
    }

    @Override // tb.e_2
    public final Object invoke(Object composer, Object updateFlags) {
        // Every branch reads updateFlags through an Integer cast and intValue(), so a null or
        // non-Integer value throws before the target runs.
        switch (this.kind) {
            case 0:
                return TimeNotificationParamScreenKt.drawScreenStateContent((islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsState) this.first, (tb.c_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 1:
                return islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.PrepareTimeDialogKt.callShowPrepareTimeDialog((tb.c_2) this.second, (tb.a_2) this.first, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 2:
                return islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.TimeParamsViewKt.renderTimeParamsSuccess((islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.Content) this.first, (tb.c_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 3:
                return islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationKt.onboardingLocationContent((islam.galrivio.presentation.screen.onboarding.location.LocationViewModel) this.first, (H3.t_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 4:
                return islam.galrivio.presentation.screen.onboarding.notifications.OnBoardingNotificationsScreenKt.drawDisabledStateComposable((tb.c_2) this.second, (tb.c_2) this.first, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 5:
                return islam.galrivio.presentation.screen.onboarding.welcome.WelcomeScreenKt.screenUpdate((H3.t_2) this.first, (islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 6:
                return islam.galrivio.presentation.screen.payment.view.PaymentViewKt.buttonRecompose((String) this.first, (tb.a_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 7:
                return islam.galrivio.presentation.screen.payment.view.PaymentViewKt.suggestionsViewRecompose((java.util.List) this.first, (V.Z_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 8:
                return islam.galrivio.presentation.screen.settings.SettingsScreenKt.drawSettingsScreenRecompose((H3.t_2) this.first, (java.util.List) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 9:
                return islam.galrivio.services.presentation.view.ServiceViewKt.invokeServiceView((Ea.c_2) this.first, (tb.a_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 10:
                return islam.galrivio.specialdayswidget.presentation.SpecialDayPostcardsKt.drawSuccessContent((android.graphics.drawable.Drawable) this.first, (tb.a_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            case 11:
                return islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetKt.drawSuccessStateContent((islam.galrivio.specialdayswidget.presentation.Success) this.first, (tb.c_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
            // Reached for any kind outside 0 to 11; first must then be a LocationFacadeImpl and
            // second a tb.c_2.
            default:
                return ru.galrivio.location.internal.LocationFacadeImpl.recomposeContent((ru.galrivio.location.internal.LocationFacadeImpl) this.first, (tb.c_2) this.second, this.changed, (V.o_2) composer, ((Integer) updateFlags).intValue());
        }
    }
}
