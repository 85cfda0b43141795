/*
 * Stateless utility whose static provide() always returns true; the private constructor blocks
 * instantiation.
 */
package islam.galrivio.presentation.screen.addingtimes;

public final class AddingTimesProvider {
    private AddingTimesProvider() {}

    public static boolean provide() {
        return true;
    }
}
