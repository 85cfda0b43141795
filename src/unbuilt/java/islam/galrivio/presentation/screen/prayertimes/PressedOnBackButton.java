/*
 * Event for a back-button press on the prayer times screen, kept as a stateless singleton created
 * once in the static block. Any two PressedOnBackButton objects are equal and share one constant
 * hash, so they behave alike as map keys.
 */
package islam.galrivio.presentation.screen.prayertimes;

public final class PressedOnBackButton implements PrayerTimesEvent {
    public static final int $stable = 0;

    public static final PressedOnBackButton INSTANCE;

    static {
        final PressedOnBackButton pressedonbackbutton = new PressedOnBackButton();
        INSTANCE = pressedonbackbutton;
    }

    private PressedOnBackButton() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PressedOnBackButton)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1467913614;
    }

    @Override
    public String toString() {
        return "PressedOnBackButton";
    }
}
