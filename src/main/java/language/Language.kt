package language

import android.app.LocaleManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The languages the app is offered in: a language code and, where the language is written in
 * more than one script, the script.
 */
enum class Language(val code: String, val script: String? = null) {
    ENGLISH("en"),
    RUSSIAN("ru"),
    KAZAKH("kk"),
    ARAB("ar"),
    URDU("ur"),
    INDONESIAN("id"),
    TURKISH("tr"),
    UZBEK_CYRL("uz", "Cyrl"),
    UZBEK_LATN("uz", "Latn"),
    KARAKALPAK_CYRL("kaa", "Cyrl"),
    KARAKALPAK_LATN("kaa", "Latn"),
    AZERBAIJANI("az"),
    CHINESE_SIMPLIFIED("zh", "Hans"),
    KURDISH("ku"),
    TAJIK("tg"),
    UKRAINIAN("uk"),
    VIETNAMESE("vi"),
    AVARIC("av"),
    LEZGIAN("lez"),
    TATAR("tt"),
    DUTCH("nl"),
    KYRGYZ("ky"),
    NOGAI("nog"),
    CHECHEN("ce"),
    JAPANESE("ja"),
    BASHKIR("ba");

    companion object {
        /**
         * The app-specific locale takes priority, then the first system locale. Unrecognised
         * languages map to English.
         */
        @JvmStatic
        fun getAppLocale(context: Context): Language {
            val sdkInt = Build.VERSION.SDK_INT
            var locale: Locale? = null
            if (sdkInt >= 33) {
                val applicationLocales = context.getSystemService(LocaleManager::class.java)!!.applicationLocales
                if (!applicationLocales.isEmpty) {
                    locale = applicationLocales.get(0)
                }
            } else {
                val appLocales = AppCompatDelegate.getApplicationLocales()
                if (!appLocales.isEmpty) {
                    locale = appLocales.get(0)!!
                }
            }

            if (locale == null) {
                locale = if (sdkInt >= 33) {
                    // The first system locale is asserted non-null, so an empty system locale list
                    // throws a NullPointerException here.
                    context.getSystemService(LocaleManager::class.java)!!.systemLocales.get(0)!!
                } else {
                    Resources.getSystem().configuration.locales.get(0)!!
                }
            }

            // Only language and script are compared, and region is ignored. The first matching
            // branch wins. "in" is the code java.util.Locale reports for Indonesian.
            return when {
                locale.language == "ru" -> RUSSIAN
                locale.language == "en" -> ENGLISH
                locale.language == "kk" -> KAZAKH
                locale.language == "ar" -> ARAB
                locale.language == "ur" -> URDU
                locale.language == "in" -> INDONESIAN
                locale.language == "tr" -> TURKISH
                // Script-specific cases must stay above the bare "uz" and "kaa" cases, which
                // default to Latin.
                locale.language == "uz" && locale.script == "Cyrl" -> UZBEK_CYRL
                locale.language == "uz" && locale.script == "Latn" -> UZBEK_LATN
                locale.language == "uz" -> UZBEK_LATN
                locale.language == "kaa" && locale.script == "Cyrl" -> KARAKALPAK_CYRL
                locale.language == "kaa" && locale.script == "Latn" -> KARAKALPAK_LATN
                locale.language == "kaa" -> KARAKALPAK_LATN
                locale.language == "az" -> AZERBAIJANI
                locale.language == "zh" -> CHINESE_SIMPLIFIED
                locale.language == "ku" -> KURDISH
                locale.language == "tg" -> TAJIK
                locale.language == "uk" -> UKRAINIAN
                locale.language == "vi" -> VIETNAMESE
                locale.language == "av" -> AVARIC
                locale.language == "lez" -> LEZGIAN
                locale.language == "tt" -> TATAR
                locale.language == "nl" -> DUTCH
                locale.language == "ky" -> KYRGYZ
                locale.language == "nog" -> NOGAI
                locale.language == "ce" -> CHECHEN
                locale.language == "ja" -> JAPANESE
                locale.language == "ba" -> BASHKIR
                else -> ENGLISH
            }
        }

        /**
         * Makes [locale] the app's only locale, where [getAppLocale] reads it: from API 33 on through the
         * platform's LocaleManager (AppCompat finds none without an AppCompat activity), else through AppCompat.
         */
        @JvmStatic
        fun setAppLocale(context: Context, locale: Locale) {
            if (Build.VERSION.SDK_INT >= 33) {
                context.getSystemService(LocaleManager::class.java)!!.applicationLocales =
                    LocaleList.forLanguageTags(locale.toLanguageTag())
            } else {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale.toLanguageTag()))
            }
        }

        /**
         * Locale.Builder throws IllformedLocaleException if the code or script is malformed.
         */
        @JvmStatic
        fun toLocale(language: Language): Locale {
            val builder = Locale.Builder()
            builder.setLanguage(language.code)
            val script = language.script
            if (script != null) {
                builder.setScript(script)
            }

            return builder.build()
        }
    }
}
