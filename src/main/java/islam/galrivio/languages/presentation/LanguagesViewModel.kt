package islam.galrivio.languages.presentation

import androidx.lifecycle.ViewModel
import app.language.ui.toUI
import languageui.LanguageSelectionUi as LanguagesUi
import app.telephony.LanguageSuggester

/**
 * Holds no state; each read reflects what the suggester returns at that moment.
 */
internal class LanguagesViewModel(private val getLanguagesUsecase: LanguageSuggester) : ViewModel() {

    // Runs the use case again on every read.
    val languages: LanguagesUi
        get() = getLanguagesUsecase.execute().toUI()
}
