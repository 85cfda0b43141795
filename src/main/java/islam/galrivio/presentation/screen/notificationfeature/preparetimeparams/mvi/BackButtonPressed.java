/*
 * Data-free singleton event for the prepare-time-params flow; equals accepts any instance of the
 * class, so code can test it by type or against INSTANCE.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi;

public final class BackButtonPressed implements PrepareTimeParamsEvent {
    public static final int $stable = 0;

    /**
     * The constructor is private, so this is the only value.
     */
    public static final BackButtonPressed INSTANCE = new BackButtonPressed();

    private BackButtonPressed() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackButtonPressed)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -926425059;
    }

    @Override
    public String toString() {
        return "BackButtonPressed";
    }
}
