/*
 * Singleton route that passes "settings_screen" and null to Route.
 */
package islam.galrivio.presentation.navigation;

public final class SettingsScreen extends Route {
    public static final int $stable = 0;
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    private SettingsScreen() {
        super("settings_screen", null);
    }
}
