/*
 * Data-free singleton SoundsState; equals holds for any instance of the class and hashCode is a
 * fixed constant, so it works as a single known value.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class SoundsInitial implements SoundsState {
    public static final int $stable = 0;

    public static final SoundsInitial INSTANCE = new SoundsInitial();

    private SoundsInitial() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SoundsInitial)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1944988660;
    }

    @Override
    public String toString() {
        // Three other initial-state classes print the same text.
        return "Initial";
    }
}
