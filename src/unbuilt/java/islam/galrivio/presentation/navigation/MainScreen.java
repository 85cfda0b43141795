/*
 * Singleton route that passes the name "main_screen" and null to Route.
 */
package islam.galrivio.presentation.navigation;

public final class MainScreen extends Route {
    public static final int $stable = 0;
    public static final MainScreen INSTANCE = new MainScreen();

    private MainScreen() {
        super("main_screen", null);
    }
}
