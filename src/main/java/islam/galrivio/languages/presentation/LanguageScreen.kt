/*
 * Shows a full-screen language picker: a toolbar titled with the language string resource, whose
 * back button calls onClose directly, above a lazy column with a language button before and after
 * the language list. Tapping a locale launches the suspend callback pressedOnLanguage in a
 * composition-bound coroutine, so the tap returns at once.
 */
package islam.galrivio.languages.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import toolbar.DrawToolbar
import islam.islamapp.R
import islam.galrivio.languages.presentation.composeview.DrawLanguages
import kotlinx.coroutines.launch
import languageui.LanguageSelectionUi as LanguagesUi
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeColorsDefaults
import java.util.Locale

@Composable
internal fun LanguageScreen(languagesUI: LanguagesUi, pressedOnLanguage: suspend (Locale) -> Unit, onClose: () -> Unit){

    // Coroutines started here are cancelled when this screen leaves the composition, which also
    // stops an unfinished pressedOnLanguage.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        DrawToolbar(title = stringResource(R.string.language), backButtonPressAction = onClose
        , color = ThemeColorsDefaults.localThemeColors.current.background)

        // The column measures this after the toolbar, so it fills only the space left below the
        // toolbar.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item{ LanguageDialogComposables.LanguageButton() }
            item{
                DrawLanguages(languagesUI, textColor= ThemeColorsDefaults.localThemeColors.current.background) { locale ->
                    coroutineScope.launch{ pressedOnLanguage(locale) }
                }
            }
            item{ LanguageDialogComposables.LanguageButton() }
        }
    }
}
