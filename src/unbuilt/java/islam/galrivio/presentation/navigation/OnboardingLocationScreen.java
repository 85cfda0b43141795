/*
 * Singleton route that passes the name "onboarding_location_screen" and a null second argument to
 * Route.
 */
package islam.galrivio.presentation.navigation;

public final class OnboardingLocationScreen extends Route {
    public static final int $stable = 0;
    public static final OnboardingLocationScreen INSTANCE = new OnboardingLocationScreen();

    private OnboardingLocationScreen() {
        super("onboarding_location_screen", null);
    }
}
