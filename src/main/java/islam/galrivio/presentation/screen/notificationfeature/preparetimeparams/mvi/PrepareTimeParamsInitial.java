/*
 * Stateless singleton PrepareTimeParamsState; equals holds for any instance of the class and
 * hashCode is a fixed constant, so the two stay consistent.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi;

public final class PrepareTimeParamsInitial implements PrepareTimeParamsState {
    public static final int $stable = 0;

    public static final PrepareTimeParamsInitial INSTANCE = new PrepareTimeParamsInitial();

    private PrepareTimeParamsInitial() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrepareTimeParamsInitial)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1301886149;
    }

    @Override
    public String toString() {
        // The sounds and time-params initial states print the same text, so a log line alone does
        // not tell them apart.
        return "Initial";
    }
}
