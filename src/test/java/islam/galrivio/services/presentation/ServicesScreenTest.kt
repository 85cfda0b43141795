/*
 * Checks the services screen end to end: remote config defaults supply one service card, a tap on
 * it runs the view model's service handler, and the navigation host has to land on the web view
 * route with the card's URL as its argument. The service list, location facade, URL router and web
 * view route all share the same application and remote config instance. The defaults must be fully
 * written before the view model is built, and the web view graph must be registered in the same
 * NavHost as the services screen so that the router has a destination to navigate to.
 */
package islam.galrivio.services.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.config.UpdateEvents
import app.daldenix.MiniAppFilter
import app.marker.MarkerUiMapper
import app.routing.UrlRouter
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import islam.galrivio.services.ServicesNavGraph
import islam.galrivio.webview.SpecialDaysRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl

/** The services screen: a link meant for another app, when no app can open it, opens in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class ServicesScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Sets both static fields named instance and component on LocationFacadeImpl to null through
     * reflection, so the next test in this JVM starts with them unset instead of holding objects
     * built for this test's application.
     */
    @After
    fun forgetFacade() = listOf("instance", "component").forEach { name ->
        LocationFacadeImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun anOutsideLinkNoAppOpensFallsBackToTheWebView() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // One service whose url mode is OutApp; under Robolectric no app answers its link, which
        // is the case that has to end in the web view.
        val set = remoteConfig.setDefaultsAsync(mapOf("daldeNix_v2" to """[{"id":"hadith","icon":{"localeImage":"none"},
            "text":{"default":"Hadith"},"color":{"light":"FF000000","dark":"FFFFFFFF"},
            "url":{"mode":"OutApp","urls":{"default":"http://127.0.0.1/h"}},"supportLanguages":["all"]}]"""))
        // setDefaultsAsync only returns a task, so this loop blocks until the defaults are stored;
        // the view model reads the config as soon as it is built.
        while (!set.isComplete) Thread.sleep(10)
        val facade = LocationFacadeApi.initialize(app, "key")
        val webViewApi = SpecialDaysRoute()
        val viewModel = ServicesViewModel(MiniAppFilter(remoteConfig, facade, app), MarkerUiMapper(app),
            UrlRouter(app, webViewApi), facade, UpdateEvents())
        val services = ServicesNavGraph()
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = services.route) {
                composable(services.route) { ServicesScreen(viewModel, navController) }
                // Adds the web view destination to the same graph, so the route the router asks
                // for can be resolved here.
                webViewApi.registerGraph(this, navController, 0, PaddingValues())
            }
        }

        // The card's label comes from the service's text.default entry.
        compose.onNodeWithText("Hadith").assertExists()
        // What a tap on the card runs (handleAction does it on an IO thread, which the test's
        // effect dispatcher would not move back to the main thread as the app's does).
        compose.runOnUiThread { runBlocking { viewModel.handlePressedOnService("hadith") } }
        // Navigation follows background work, so this polls for up to 5000 ms instead of checking
        // once.
        compose.waitUntil(5000) { navController.currentDestination?.route == "specialDaysRoute/{url}" }
        // The route's url argument arrives decoded: the percent-encoded route built by the router
        // is turned back into the plain URL the config gave.
        assertEquals("http://127.0.0.1/h", navController.currentBackStackEntry?.arguments?.getString("url"))
    }
}
