/*
 * Singleton route that passes the name "madhhab_selection_screen" and a null second argument to
 * Route.
 */
package islam.galrivio.presentation.navigation;

public final class MadhhabSelectionScreen extends Route {
    public static final int $stable = 0;
    public static final MadhhabSelectionScreen INSTANCE = new MadhhabSelectionScreen();

    private MadhhabSelectionScreen() {
        super("madhhab_selection_screen", null);
    }
}
