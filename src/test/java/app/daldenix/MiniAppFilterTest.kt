/*
 * Checks MiniAppFilter against a mini-app list set as Remote Config defaults: services are kept or
 * dropped by time interval, the user's country and the app language, and the survivors keep list
 * order.
 */
package app.daldenix

import android.app.LocaleManager
import android.os.LocaleList
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.locationAt
import testing.place

@RunWith(RobolectricTestRunner::class)
class MiniAppFilterTest {

    /**
     * Builds one service's JSON from the fields every entry shares; extra appends the field under
     * test, such as a time interval, a placemark rule or the languages.
     */
    private fun service(id: String, extra: String) =
        """{"id":"$id","icon":{"localeImage":"ic_qibla"},"text":{"default":"$id"},"color":{"light":"FF000000","dark":"FFFFFFFF"},
            "url":{"mode":"WebView","urls":{"default":"u"}},$extra}"""

    @Test
    fun miniAppsAreFilteredByDatePlaceAndLanguage() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // past ended in 2020 and noDash has a single date with no range, so neither appears in any
        // expected result.
        val services = listOf(
            service("everywhere", """"supportLanguages":["all"]"""),
            service("past", """"timeInterval":"2020/2/29-2020/3/1","supportLanguages":["all"]"""),
            service("noDash", """"timeInterval":"2020/1/1","supportLanguages":["all"]"""),
            service("kazakhstan", """"inPlacemark":[{"isoCountryCode":"KZ"}],"supportLanguages":["all"]"""),
            service("notRussia", """"outPlacemark":[{"isoCountryCode":"RU"}],"supportLanguages":["all"]"""),
            service("russian", """"supportLanguages":["ru"]"""),
        ).joinToString(",", "[", "]")
        val set = remoteConfig.setDefaultsAsync(mapOf("daldeNix_v2" to services))
        while (!set.isComplete) Thread.sleep(10)
        val localeManager = context.getSystemService(LocaleManager::class.java)!!

        // In Russian, a user in Russia gets the language-free service and the Russian one;
        // kazakhstan needs KZ and notRussia excludes RU.
        localeManager.applicationLocales = LocaleList.forLanguageTags("ru")
        assertEquals(listOf("everywhere", "russian"), MiniAppFilter(remoteConfig, locationAt(place("RU")), context).execute().map { it.id })
        assertEquals(listOf("everywhere", "kazakhstan", "notRussia", "russian"),
            MiniAppFilter(remoteConfig, locationAt(place("KZ")), context).execute().map { it.id })

        localeManager.applicationLocales = LocaleList.forLanguageTags("en")
        // In English the Russian-only service drops out; Turkey is neither KZ nor RU, so of the
        // place rules only notRussia passes.
        assertEquals(listOf("everywhere", "notRussia"), MiniAppFilter(remoteConfig, locationAt(place("TR")), context).execute().map { it.id })
    }
}
