/*
 * Stateless utility for madhhab selection whose static provide() always returns true and cannot be
 * instantiated.
 */
package islam.galrivio.presentation.screen.madhhabselection;

public final class MadhhabSelectionProvider {
    private MadhhabSelectionProvider() {}

    public static boolean provide() {
        return true;
    }
}
