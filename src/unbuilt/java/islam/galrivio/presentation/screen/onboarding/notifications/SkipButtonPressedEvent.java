/*
 * Stateless singleton NotificationEvent whose instances all compare equal and print as
 * SkipButtonPressed.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public final class SkipButtonPressedEvent implements NotificationEvent {
    public static final int $stable = 0;
    public static final SkipButtonPressedEvent INSTANCE = new SkipButtonPressedEvent();

    /**
     * Private, so outside code reaches the event only through INSTANCE.
     */
    private SkipButtonPressedEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkipButtonPressedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash matches equals, which compares by type alone.
        return 619392246;
    }

    @Override
    public String toString() {
        return "SkipButtonPressed";
    }
}
