/*
 * Data-free singleton SoundsEvent; equals accepts any instance of the class and the hashCode
 * constant keeps hashing consistent with that equality.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class RepeatButtonPressed implements SoundsEvent {
    public static final int $stable = 0;

    public static final RepeatButtonPressed INSTANCE = new RepeatButtonPressed();

    private RepeatButtonPressed() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RepeatButtonPressed)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1249087928;
    }

    @Override
    public String toString() {
        // The text matches the class name, unlike the Initial and Success states.
        return "RepeatButtonPressed";
    }
}
