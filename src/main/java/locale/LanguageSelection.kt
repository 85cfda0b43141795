/*
 * Describes a language choice as either one flat list or suggested plus other languages, each with
 * a selected entry.
 */
package locale

import language.Language

sealed class LanguageSelection {
    data class All(
        val languages: List<Language>,
        val selected: Language
    ) : LanguageSelection()

    data class WithSuggested(
        val suggestedLanguages: List<Language>,
        val otherLanguages: List<Language>,
        val selected: Language
    ) : LanguageSelection()
}
