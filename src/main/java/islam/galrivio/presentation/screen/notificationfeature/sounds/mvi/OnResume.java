/*
 * Data-free singleton SoundsEvent; its hashCode is a fixed constant, consistent with equals, which
 * holds for any instance of the class.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi;

public final class OnResume implements SoundsEvent {
    public static final int $stable = 0;

    public static final OnResume INSTANCE = new OnResume();

    private OnResume() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnResume)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1458964425;
    }

    @Override
    public String toString() {
        return "OnResume";
    }
}
