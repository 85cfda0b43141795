package languageui

import androidx.annotation.StringRes
import java.util.Locale

/** One row of the languages list: its own name, its name in the app's language, and whether it is chosen. */
data class LanguageItemUi(
    val locale: Locale,
    val label: String,
    @StringRes val description: Int,
    val selected: Boolean
)
