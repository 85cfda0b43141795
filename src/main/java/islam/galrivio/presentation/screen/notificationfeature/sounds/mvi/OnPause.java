/*
 * Data-free singleton SoundsEvent; the private constructor keeps INSTANCE as the only value, so
 * comparing with == and with equals gives the same answer.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class OnPause implements SoundsEvent {
    public static final int $stable = 0;

    public static final OnPause INSTANCE = new OnPause();

    private OnPause() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnPause)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1340374310;
    }

    @Override
    public String toString() {
        return "OnPause";
    }
}
