/*
 * Stateless singleton NotificationEvent; every instance equals every other and prints as OnResume.
 */
package islam.galrivio.presentation.screen.onboarding.notifications;

public final class OnResumeEvent implements NotificationEvent {
    public static final int $stable = 0;
    public static final OnResumeEvent INSTANCE = new OnResumeEvent();

    private OnResumeEvent() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnResumeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed hash keeps equals and hashCode consistent under type-only equality.
        return 154355111;
    }

    @Override
    public String toString() {
        return "OnResume";
    }
}
