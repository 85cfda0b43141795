/*
 * Data-free singleton SoundsEvent; equals accepts any instance of the class and hashCode is a
 * fixed constant, so it can key maps or be matched by type.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class OnDispose implements SoundsEvent {
    public static final int $stable = 0;

    public static final OnDispose INSTANCE = new OnDispose();

    private OnDispose() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnDispose)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1442522621;
    }

    @Override
    public String toString() {
        return "OnDispose";
    }
}
