/*
 * Data-free singleton SoundsPlaybackState; only INSTANCE can be built, so equality by type and the
 * fixed hashCode match identity.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class PlaybackSuccess implements SoundsPlaybackState {
    public static final int $stable = 0;

    public static final PlaybackSuccess INSTANCE = new PlaybackSuccess();

    private PlaybackSuccess() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackSuccess)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 441896739;
    }

    @Override
    public String toString() {
        // LoadSuccess prints the same text, so logs need the type to tell the two apart.
        return "Success";
    }
}
