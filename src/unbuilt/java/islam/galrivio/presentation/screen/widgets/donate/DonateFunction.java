/*
 * Dispatches by kind to eleven parameterless composable bodies from the donate, qibla, special
 * days and payment success screens. Each instance carries only kind and a $$changed value. invoke
 * casts its first argument to o_2, unboxes the second as an int, passes $$changed, the composer
 * and that int to the chosen body, and returns its result.
 */
package islam.galrivio.presentation.screen.widgets.donate;

import V.o_2;

import islam.galrivio.qibla.presentation.state.LocationLoadingStateKt;
import islam.galrivio.qibla.presentation.state.LowAccuracyCalibrationStateKt;
import islam.galrivio.qibla.presentation.state.NoSensorsStateKt;
import islam.galrivio.specialdays.presentation.SpecialDayComponentsKt;
import islam.galrivio.specialdayswidget.presentation.SpecialDayPostcardsKt;

import paymentsuccess.PaymentSuccessScreensKt;

import tb.e_2;

public final class DonateFunction implements e_2 {
    public final int $$changed;

    // Selects which composable body this instance forwards to.
    public final int kind;

    /**
     * The first argument is $$changed and the second is kind, the reverse of field order. For
     * example, new DonateFunction(0, 3) renders the no-sensors state with $$changed 0.
     */
    public DonateFunction(int i, int i2) {
        this.kind = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        o_2 composer = (o_2) p0;
        // Unboxing throws NullPointerException for a null p1 and ClassCastException for a value
        // that is not an Integer.
        int intValue = (Integer) p1;
        switch (i) {
            case 0:
                return DonateButtonKt.drawLabelLambda(this.$$changed, composer, intValue);
            case 1:
                return LocationLoadingStateKt.renderLocationLoadingState(this.$$changed, composer, intValue);
            case 2:
                return LowAccuracyCalibrationStateKt.renderLowAccuracyCalibrationState(this.$$changed, composer, intValue);
            case 3:
                return NoSensorsStateKt.renderNoSensorsState(this.$$changed, composer, intValue);
            case 4:
                return SpecialDayComponentsKt.drawDividerContent(this.$$changed, composer, intValue);
            case 5:
                return SpecialDayPostcardsKt.drawFailureContent(this.$$changed, composer, intValue);
            case 6:
                return SpecialDayPostcardsKt.drawLoadingContent(this.$$changed, composer, intValue);
            case 7:
                return PaymentSuccessScreensKt.subtitleContent(this.$$changed, composer, intValue);
            case 8:
                return PaymentSuccessScreensKt.paymentSuccessContent(this.$$changed, composer, intValue);
            case 9:
                return PaymentSuccessScreensKt.titleContent(this.$$changed, composer, intValue);
            // Any kind outside 0 to 9, negatives included, shows the payment success icon.
            default:
                return PaymentSuccessScreensKt.iconContent(this.$$changed, composer, intValue);
        }
    }
}
