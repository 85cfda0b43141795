/*
 * Singleton route that passes the name "onboarding_notifications_screen" and a null second
 * argument to Route; only INSTANCE exists.
 */
package islam.galrivio.presentation.navigation;

public final class OnboardingNotificationsScreen extends Route {
    public static final int $stable = 0;
    public static final OnboardingNotificationsScreen INSTANCE = new OnboardingNotificationsScreen();

    private OnboardingNotificationsScreen() {
        super("onboarding_notifications_screen", null);
    }
}
