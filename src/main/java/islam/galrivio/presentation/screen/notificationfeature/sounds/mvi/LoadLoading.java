/*
 * One of three data-free SoundsLoadState singletons; the private constructor leaves INSTANCE as
 * the only value, so identity and equals agree.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class LoadLoading implements SoundsLoadState {
    public static final int $stable = 0;

    public static final LoadLoading INSTANCE = new LoadLoading();

    private LoadLoading() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadLoading)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -176008465;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
