package islam.galrivio.languages.api;

/**
 * A collection of constants regarding languages navigation.
 */
public final class LanguagesApiCompanion {

    /**
     * The key used for the languages result.
     */
    public static final String LANGUAGES_API_RESULT_TAG = "LANGUAGES_API_RESULT_TAG";

    /**
     * A companion instance providing a singleton.
     */
    static final LanguagesApiCompanion INSTANCE = new LanguagesApiCompanion();

    /**
     * A private constructor that should never be used to avoid singleton duplications.
     */
    private LanguagesApiCompanion() {
    }
}
