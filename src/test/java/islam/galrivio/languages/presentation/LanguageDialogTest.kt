/*
 * Renders LanguageDialog with the list from LanguagesViewModel, taps Azerbaijani and then the
 * first clickable node. It checks that the tap reaches pressedOnLanguage as the locale "az" and
 * that the close tap reaches onClose once. Both callbacks only record into local variables, so the
 * assertions read those variables.
 */
package islam.galrivio.languages.presentation

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList
import android.telephony.TelephonyManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.telephony.LanguageSuggester
import java.util.Locale
import language.Language
import language.label
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** On screen: a tapped language reaches the dialog's caller as its locale; the close button closes. */
@RunWith(RobolectricTestRunner::class)
class LanguageDialogTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aTappedLanguageIsHandedOnAsItsLocale() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the view model is built, because the languages list is read when
        // LanguagesViewModel is constructed.
        app.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.forLanguageTags("en")
        val viewModel = LanguagesViewModel(LanguageSuggester(app, app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager))
        val picked = mutableListOf<Locale>()
        var closed = 0
        compose.setContent { LanguageDialog(viewModel.languages, pressedOnLanguage = { picked += it }, onClose = { closed++ }) }

        compose.onNodeWithText(Language.AZERBAIJANI.label).performClick()
        // runOnIdle waits for the click to be handled, so picked is complete when it is read.
        compose.runOnIdle { assertEquals(listOf(Locale.forLanguageTag("az")), picked) }
        // Treats the first clickable node in tree order as the close button, so this relies on the
        // dialog placing that button ahead of every language row.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.runOnIdle { assertEquals(1, closed) }
    }
}
