/*
 * provide() returns true on every call and inspects nothing.
 */
package islam.galrivio.presentation.screen.onboarding.welcome;

public final class WelcomeAccessProvider {
    private WelcomeAccessProvider() {
    }

    public static boolean provide() {
        return true;
    }
}
