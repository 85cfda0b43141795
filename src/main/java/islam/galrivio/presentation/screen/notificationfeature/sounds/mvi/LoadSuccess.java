/*
 * Data-free singleton SoundsLoadState; with only INSTANCE constructible, equals by type and a
 * fixed hashCode make it behave like an enum constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class LoadSuccess implements SoundsLoadState {
    public static final int $stable = 0;

    public static final LoadSuccess INSTANCE = new LoadSuccess();

    private LoadSuccess() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadSuccess)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1915138486;
    }

    @Override
    public String toString() {
        // PlaybackSuccess prints the same text, so the string alone does not show which state type
        // it is.
        return "Success";
    }
}
