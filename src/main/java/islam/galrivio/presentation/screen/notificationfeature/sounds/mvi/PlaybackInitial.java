/*
 * Data-free singleton SoundsPlaybackState, paired with PlaybackSuccess; equals accepts any
 * instance of the class and hashCode stays a fixed constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class PlaybackInitial implements SoundsPlaybackState {
    public static final int $stable = 0;

    public static final PlaybackInitial INSTANCE = new PlaybackInitial();

    private PlaybackInitial() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackInitial)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -37558684;
    }

    @Override
    public String toString() {
        // SoundsInitial and the other initial states print this same text.
        return "Initial";
    }
}
