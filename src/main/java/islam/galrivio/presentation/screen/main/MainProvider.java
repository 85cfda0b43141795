/*
 * Stateless utility for the main screen whose static provide() always returns true and cannot be
 * instantiated.
 */
package islam.galrivio.presentation.screen.main;

public final class MainProvider {
    private MainProvider() {}

    public static boolean provide() {
        return true;
    }
}
