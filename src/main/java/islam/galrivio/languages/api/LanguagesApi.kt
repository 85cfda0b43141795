package islam.galrivio.languages.api

import feature.HomeSection
import kotlinx.coroutines.flow.Flow

/**
 * Languages navigation api.
 */
interface LanguagesApi : HomeSection {

    /**
     * Notifies about language changes.
     */
    val languageChanged: Flow<Unit>

    /**
     * Route to the languages selection dialog.
     */
    val routeToDialog: String

    /**
     * Route to the languages selection screen.
     */
    val routeToScreen: String

    companion object {
        /**
         * The key used for the languages result.
         */
        const val LANGUAGES_API_RESULT_TAG = "LANGUAGES_API_RESULT_TAG"
    }
}
