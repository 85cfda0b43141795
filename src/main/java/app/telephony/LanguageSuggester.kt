package app.telephony

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import language.Language
import locale.LanguageSelection

/**
 * The app's languages, with those spoken in the country of the SIM card (else of the network)
 * suggested first; one list when that country is unknown or speaks none of them.
 */
class LanguageSuggester(private val context: Context, private val telephonyManager: TelephonyManager) {

    fun execute(): LanguageSelection {
        val selected = Language.getAppLocale(context)
        val country = telephonyManager.simCountryIso.orEmpty().ifEmpty { telephonyManager.networkCountryIso.orEmpty() }
        val spoken = Locale.getAvailableLocales().filter { it.country.equals(country, ignoreCase = true) }.map { it.language }
        val suggested = Language.entries.filter { it.code in spoken }
        return if (country.isEmpty() || suggested.isEmpty()) {
            LanguageSelection.All(Language.entries, selected)
        } else {
            LanguageSelection.WithSuggested(suggested, Language.entries - suggested.toSet(), selected)
        }
    }
}
