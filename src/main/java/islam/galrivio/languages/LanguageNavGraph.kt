/*
 * Registers two destinations for choosing the app language: a full screen and a bottom sheet, each
 * showing the language list from its own LanguagesViewModel. A pick on the screen applies the
 * locale through setLanguage, pops back, and then emits on languageChanged. A pick in the sheet
 * does not apply the locale. It writes the choice into the calling entry's saved state, then pops
 * and emits the same way. Callers see both paths through the one flow.
 */
package islam.galrivio.languages

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import islam.galrivio.languages.api.LanguagesApi
import islam.galrivio.languages.presentation.LanguageDialog
import islam.galrivio.languages.presentation.LanguageScreen
import islam.galrivio.languages.presentation.LanguagesViewModel
import java.util.Locale
import language.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import navigation.composableScreenWithAnimation

class LanguageNavGraph : LanguagesApi {

    /**
     * Both route and routeToScreen hold the screen route, so navigating to route opens the full
     * screen and not the sheet.
     */
    override val route: String = ROUTE_TO_LANGUAGES_SCREEN
    override val routeToScreen: String = ROUTE_TO_LANGUAGES_SCREEN
    override val routeToDialog: String = ROUTE_TO_LANGUAGES_DIALOG
    /**
     * With default settings this flow has no replay and no buffer. An emit waits for every current
     * collector, and an emit with no collector is dropped.
     */
    private val _languageChanged = MutableSharedFlow<Unit>()

    /**
     * Exposed read-only, so only this class can emit changes.
     */
    override val languageChanged: Flow<Unit> = _languageChanged

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, index: Int, paddingValues: PaddingValues) {
        navGraphBuilder.composableScreenWithAnimation(
            routeToScreen,
            index,
        ) {
            // hiltViewModel scopes the view model to this back-stack entry, so the screen and the
            // sheet each get a separate instance.
            val viewModel = hiltViewModel<LanguagesViewModel>()
            // This context is captured during composition and later cast to AppCompatActivity in
            // setLanguage, so this screen must be hosted in one.
            val context = LocalContext.current
            LanguageScreen(
                viewModel.languages,
                pressedOnLanguage = {
                    setLanguage(context, it)
                    navController.popBackStack()
                    _languageChanged.emit(Unit)
                },
                onClose = { navController.popBackStack() },
            )
        }

        navGraphBuilder.bottomSheet(routeToDialog) {
            val viewModel = hiltViewModel<LanguagesViewModel>()
            // The choice is stored before popBackStack because after the pop the caller is no
            // longer the previous entry. If no previous entry exists, the safe calls skip the
            // result, but the pop and emit still run.
            LanguageDialog(
                languagesUI = viewModel.languages,
                pressedOnLanguage = {
                    navController.previousBackStackEntry?.savedStateHandle?.set("LANGUAGES_API_RESULT_TAG", it)
                    navController.popBackStack()
                    _languageChanged.emit(Unit)
                },
                onClose = { navController.popBackStack() }
            )
        }
    }

    /**
     * On API 31 and above only setAppLocale runs. Below it, a context that is not an
     * AppCompatActivity makes the cast throw ClassCastException.
     */
    private fun setLanguage(context: Context, locale: Locale) {
        Language.setAppLocale(context, locale)

        // Below API 31 the activity is recreated to apply the new locale
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            (context as AppCompatActivity).recreate()
        }
    }

    companion object {
        /**
         * Private, so other modules reach these routes only through the LanguagesApi properties.
         */
        private const val ROUTE_TO_LANGUAGES_SCREEN = "routeToLanguagesScreen"
        private const val ROUTE_TO_LANGUAGES_DIALOG = "routeToLanguagesDialog"
    }
}
