/*
 * Data-free singleton SoundsLoadState next to LoadLoading and LoadSuccess; equals holds for any
 * instance of the class and hashCode is a fixed constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class LoadFailure implements SoundsLoadState {
    public static final int $stable = 0;

    public static final LoadFailure INSTANCE = new LoadFailure();

    private LoadFailure() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadFailure)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1599233219;
    }

    @Override
    public String toString() {
        return "Failure";
    }
}
