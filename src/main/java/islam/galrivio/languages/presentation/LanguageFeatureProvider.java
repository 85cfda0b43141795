package islam.galrivio.languages.presentation;

/**
 * A provider class that represents boolean indicator showing if languages feature is enabled or not.
 */
public final class LanguageFeatureProvider {

    /**
     * Private constructor to use object as a provider holder.
     */
    private LanguageFeatureProvider() {
    }

    /**
     * A function used to define if languages feature is enabled.
     */
    public static boolean provide() {
        // Returns a constant, so every call reports the feature as enabled.
        return true;
    }
}
