/*
 * Checks how the services view model turns the remote config's service list into UI items and what
 * a tap on one emits. The test writes config defaults, sets the app locale, builds the view model
 * and reads its state at once; it then collects the news flow while handling a tap. Finally it
 * writes new defaults and fires UpdateEvents, so the state must be rebuilt from the new list. The
 * locale has to be set before the view model is built, and the main looper has to be idled after
 * the update before the state is read.
 */
package islam.galrivio.services.presentation

import android.app.LocaleManager
import android.net.Uri
import android.os.LocaleList
import android.os.Looper
import androidx.compose.ui.graphics.Color
import app.config.UpdateEvents
import app.daldenix.MiniAppFilter
import app.marker.MarkerUiMapper
import app.routing.UrlRouter
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import islam.galrivio.webview.SpecialDaysRoute
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import service.model.Icon
import service.model.NavTarget
import service.model.Success

/** The services screen's list from remote config, and where a tap leads. */
@RunWith(RobolectricTestRunner::class)
class ServicesViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetFacade() = listOf("instance", "component").forEach { name ->
        LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Replaces the daldeNix_v2 default and blocks until it is stored; a second call stands for a
     * new config from the server.
     */
    private fun FirebaseRemoteConfig.serve(json: String) {
        val set = setDefaultsAsync(mapOf("daldeNix_v2" to json))
        while (!set.isComplete) Thread.sleep(10)
    }

    @Test
    fun servicesFromRemoteConfigAndATapOpensTheWebView() {
        FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // There are three labels: default, ru-RU and ru. With the app locale set to "ru", the
        // exact "ru" entry ("Коран") has to win over the ru-RU entry ("x") and over the default.
        remoteConfig.serve("""[{"id":"quran","icon":{"localeImage":"ic_quran"},"text":{"default":"Quran","ru-RU":"x","ru":"Коран"},
            "color":{"light":"FF102030","dark":"80FFFFFF"},"url":{"mode":"WebView","urls":{"default":"http://127.0.0.1/quran"}},
            "supportLanguages":["all"]}]""")
        // This is set before the view model is built, because its first state is read straight
        // after construction with no further trigger.
        app.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.forLanguageTags("ru")
        val facade = LocationFacadeApi.initialize(app, "key")
        val updates = UpdateEvents()
        val viewModel = ServicesViewModel(MiniAppFilter(remoteConfig, facade, app), MarkerUiMapper(app),
            UrlRouter(app, SpecialDaysRoute()), facade, updates)

        val quran = (viewModel.state.value as Success).uiData.services.single()
        // A localeImage name is resolved to the drawable resource of that name.
        assertEquals(Icon.ResourceIcon(islam.islamapp.R.drawable.ic_quran), quran.icon)
        assertEquals("Коран", quran.label)
        // Colors are ARGB hex strings: "FF102030" becomes Color(0xFF102030), and "80FFFFFF" is
        // white with alpha 0x80.
        assertEquals(Color(0xFF102030), quran.lightColor)
        assertEquals(Color(0x80FFFFFF), quran.darkColor)

        // The news can be emitted from a background thread while this thread polls the list, so
        // the list has to be thread-safe.
        val news = CopyOnWriteArrayList<RouteAction>()
        // An Unconfined launch runs at once up to its first suspension, so the collector is
        // subscribed before handleAction emits.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.news.collect { news += it } }
        viewModel.handleAction(ServiceSelectedAction("quran"))
        // This polls for up to 3000 ms, because the route is emitted after asynchronous work.
        val until = System.currentTimeMillis() + 3000
        while (news.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(10)
        collector.cancel()
        // A WebView-mode service yields NavTarget.WebView, with the URL percent-encoded into the
        // route: each ':' becomes %3A and each '/' becomes %2F.
        assertEquals(NavTarget.WebView("specialDaysRoute/http%3A%2F%2F127.0.0.1%2Fquran"), news.single().routeType)

        // A new remote config reloads the list.
        remoteConfig.serve("""[{"id":"hadith","icon":{"url":"http://127.0.0.1/h.png"},"text":{"default":"Hadith"},
            "color":{"light":"FF000000","dark":"FFFFFFFF"},"url":{"mode":"OutApp","urls":{"default":"http://127.0.0.1/h"}},
            "supportLanguages":["ru"]}]""")
        runBlocking { updates.update() }
        // Runs the reload that the update queued on the main looper, so the state read next is the
        // rebuilt one.
        shadowOf(Looper.getMainLooper()).idle()
        val hadith = (viewModel.state.value as Success).uiData.services.single()
        assertEquals("Hadith", hadith.label)
        assertEquals(Icon.UrlIcon(Uri.parse("http://127.0.0.1/h.png")), hadith.icon)
    }
}
