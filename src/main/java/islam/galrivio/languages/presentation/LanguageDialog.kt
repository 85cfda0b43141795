/*
 * Shows the language list in a dialog container whose close state wraps closeAction in a
 * CloseHandler. A lazy column on the theme's surface color holds the languages followed by one
 * language button. Tapping a locale launches the suspend callback pressedOnLanguage in a
 * coroutine, so the click handler returns immediately while the suspend work continues.
 */
package islam.galrivio.languages.presentation

import app.search.ClickAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.tls.PreferencesKeys
import handlers.CloseHandler
import islam.galrivio.languages.presentation.composeview.DrawLanguages
import kotlinx.coroutines.launch
import languageui.LanguageSelectionUi as LanguagesUi
import app.ui.theme.ThemeColorsDefaults
import java.util.Locale

@Composable
fun LanguageDialog(languagesUI: LanguagesUi, pressedOnLanguage: suspend (Locale) -> Unit, onClose: () -> Unit){

    // The scope is remembered with the composition, so any pressedOnLanguage call still running is
    // cancelled when this dialog leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Kept stable across recompositions as long as onClose is the same.
    val closeAction = remember(onClose) { { onClose() } }

    PreferencesKeys.DialogContainer(
        closeState = ClickAction(CloseHandler(closeAction), null)
    ){
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .background(ThemeColorsDefaults.localThemeColors.current.surface, shape = RectangleShape)) {
            item{
                // onSurface is used so the text contrasts with the surface background set on the
                // column.
                DrawLanguages(languagesUI, textColor= ThemeColorsDefaults.localThemeColors.current.onSurface){ locale ->
                    coroutineScope.launch{ pressedOnLanguage(locale) }
                }
            }
            item{ LanguageDialogComposables.LanguageButton() }
        }
    }
}
