/*
 * Holder with a private constructor; its static provide() always returns true.
 */
package islam.galrivio.presentation.screen.settings;

public final class SettingsModule {
    private SettingsModule() {
    }

    public static boolean provide() {
        return true;
    }
}
