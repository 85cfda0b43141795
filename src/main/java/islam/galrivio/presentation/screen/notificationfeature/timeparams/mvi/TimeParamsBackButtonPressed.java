/*
 * Data-free singleton TimeParamsEvent; equals accepts any instance of the class and hashCode is a
 * fixed constant, keeping the two consistent.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public final class TimeParamsBackButtonPressed implements TimeParamsEvent {
    public static final int $stable = 0;

    public static final TimeParamsBackButtonPressed INSTANCE = new TimeParamsBackButtonPressed();

    private TimeParamsBackButtonPressed() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeParamsBackButtonPressed)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1471232289;
    }

    @Override
    public String toString() {
        // The prepare-time-params event prints this same text even though its class is a different
        // type.
        return "BackButtonPressed";
    }
}
