/*
 * Turns a LanguageSelection into its screen model, with each Language becoming a LanguageItemUi
 * that carries its locale, label, description string resource and whether it is the current
 * choice. The public toUI dispatches on the two selection kinds. Suggested languages keep their
 * given order except that the selected one moves to the top. Other lists are ordered by label with
 * the selected entry first.
 */
package app.language.ui

import islam.islamapp.R
import language.label
import language.Language
import languageui.LanguageItemUi
import languageui.LanguageSelectionUi
import locale.LanguageSelection

fun LanguageSelection.toUI(): LanguageSelectionUi {
    return when (this) {
        is LanguageSelection.WithSuggested -> this.toUI()
        is LanguageSelection.All -> this.toUI()
    }
}

private fun LanguageSelection.WithSuggested.toUI(): LanguageSelectionUi.WithSuggested {
    val sortedSuggestedLanguages = suggestedLanguages
        .map { it.toUI(selected) }
        .sortedByDescending { it.selected }
    val sortedOtherLanguages = otherLanguages
        .map { it.toUI(selected) }
        .sortedByAlphabet()
    return LanguageSelectionUi.WithSuggested(sortedSuggestedLanguages, sortedOtherLanguages)
}

private fun LanguageSelection.All.toUI(): LanguageSelectionUi.All {
    val sortedLanguages = languages
        .map { it.toUI(selected) }
        .sortedByAlphabet()
    return LanguageSelectionUi.All(sortedLanguages)
}

/**
 * Only the item equal to selected gets selected = true, so at most one entry in a list is marked.
 */
private fun Language.toUI(selected: Language): LanguageItemUi {
    return LanguageItemUi(
        locale = Language.toLocale(this),
        label = label,
        description = getDescription(),
        selected = this == selected
    )
}

private fun Language.getDescription(): Int {
    // The when is an expression with no else branch, so it must cover every Language value, and a
    // new value needs its own entry here.
    return when (this) {
        Language.ENGLISH -> R.string.english
        Language.RUSSIAN -> R.string.russian
        Language.KAZAKH -> R.string.kazakh
        Language.ARAB -> R.string.arab
        Language.URDU -> R.string.urdu
        Language.INDONESIAN -> R.string.indonesian
        Language.TURKISH -> R.string.turkish
        Language.UZBEK_CYRL -> R.string.uzbek_cyrl
        Language.UZBEK_LATN -> R.string.uzbek_latn
        Language.KARAKALPAK_CYRL -> R.string.karakalpak_cyrl
        Language.KARAKALPAK_LATN -> R.string.karakalpak_latn
        Language.AZERBAIJANI -> R.string.azerbaijani
        Language.CHINESE_SIMPLIFIED -> R.string.chinese_simplified
        Language.KURDISH -> R.string.kurdish
        Language.TAJIK -> R.string.tajik
        Language.UKRAINIAN -> R.string.ukrainian
        Language.VIETNAMESE -> R.string.vietnamese
        Language.AVARIC -> R.string.avar
        Language.LEZGIAN -> R.string.lezginsky
        Language.TATAR -> R.string.tatar
        Language.DUTCH -> R.string.dutch
        Language.KYRGYZ -> R.string.kyrgyz
        Language.NOGAI-> R.string.nogai
        Language.CHECHEN -> R.string.chechen
        Language.JAPANESE -> R.string.japanese
        Language.BASHKIR -> R.string.bashkir
    }
}

private fun List<LanguageItemUi>.sortedByAlphabet(): List<LanguageItemUi> {
    // Both sorts are stable, so the second one keeps the label order from the first. For example,
    // with labels A, B, C and B selected, the result is B, A, C.
    return sortedBy { it.label }.sortedByDescending { it.selected }
}
