/*
 * Singleton route that passes the name "onboarding_welcome_screen" and a null second argument to
 * Route.
 */
package islam.galrivio.presentation.navigation;

public final class OnboardingWelcomeScreen extends Route {
    public static final int $stable = 0;
    public static final OnboardingWelcomeScreen INSTANCE = new OnboardingWelcomeScreen();

    private OnboardingWelcomeScreen() {
        super("onboarding_welcome_screen", null);
    }
}
