/*
 * Wraps a SpecialDaysViewModel and a kind code in one Initializer. Its invoke passes the stored
 * view model to either SpecialDaysContent.onPreviousYear or SpecialDaysContent.onNextYear and
 * returns that result.
 */
package islam.galrivio.specialdays.presentation;

import functions.Initializer;

public final class SpecialDaysInvoker implements Initializer {

    public final int kind;

    public final SpecialDaysViewModel source;

    public SpecialDaysInvoker(SpecialDaysViewModel source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SpecialDaysContent.onPreviousYear(source);
            // Every kind other than 0, including negative values, falls through to onNextYear.
            default:
                return SpecialDaysContent.onNextYear(source);
        }
    }
}
