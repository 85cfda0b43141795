package languageui

/** The languages list as shown: either suggested and other languages, or one list. */
sealed class LanguageSelectionUi {
    data class WithSuggested(
        val suggestedLanguages: List<LanguageItemUi>,
        val otherLanguages: List<LanguageItemUi>
    ) : LanguageSelectionUi()

    data class All(val languages: List<LanguageItemUi>) : LanguageSelectionUi()
}
