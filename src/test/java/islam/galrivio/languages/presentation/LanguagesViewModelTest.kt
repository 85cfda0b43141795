/*
 * Checks how LanguagesViewModel orders the languages. With a SIM country set, the languages spoken
 * there come first, the chosen one on top and marked selected, and the rest follow sorted by
 * label. With no SIM country there is one list of 26 languages, the chosen one first and the
 * others alphabetical. languages() sets the app locale and builds a new view model each time, so
 * each result reflects the state set just before it.
 */
package islam.galrivio.languages.presentation

import android.app.LocaleManager
import android.content.Context
import android.os.LocaleList
import android.telephony.TelephonyManager
import app.telephony.LanguageSuggester
import languageui.LanguageSelectionUi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The languages list that the languages screen and dialog show. */
@RunWith(RobolectricTestRunner::class)
class LanguagesViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * Sets the application locale first and only then constructs the view model, which reads that
     * locale when it is built.
     */
    private fun languages(appLanguage: String): LanguageSelectionUi {
        app.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.forLanguageTags(appLanguage)
        return LanguagesViewModel(LanguageSuggester(app, telephony)).languages
    }

    @Test
    fun languagesOfTheSimCountryComeFirstWithTheChosenOneOnTop() {
        // A SIM country of "kz" must produce the WithSuggested shape; the cast fails if the plain
        // list comes back instead.
        shadowOf(telephony).setSimCountryIso("kz")
        val languages = languages("kk") as LanguageSelectionUi.WithSuggested
        // Expects the app language kk to come first, followed by ru, as the suggestions for "kz".
        assertEquals(listOf("kk", "ru"), languages.suggestedLanguages.map { it.locale.toLanguageTag() })
        assertEquals(listOf(true, false), languages.suggestedLanguages.map { it.selected })
        // The label is the language's own name, while the description is a string resource that is
        // resolved through the app.
        assertEquals("Русский", languages.suggestedLanguages[1].label)
        assertEquals(app.getString(islam.islamapp.R.string.russian), app.getString(languages.suggestedLanguages[1].description))
        // The remaining languages must already be in the order that sorting their labels gives.
        assertEquals(languages.otherLanguages.map { it.label }.sorted(), languages.otherLanguages.map { it.label })
    }

    @Test
    fun withoutACountryOneAlphabeticalListWithTheChosenOneOnTop() {
        // No SIM country is set in this test, so the All shape with a single list is expected.
        val languages = (languages("tr") as LanguageSelectionUi.All).languages
        assertEquals(26, languages.size)
        assertEquals("tr", languages.first().locale.toLanguageTag())
        assertEquals(languages.drop(1).map { it.label }.sorted(), languages.drop(1).map { it.label })
    }
}
