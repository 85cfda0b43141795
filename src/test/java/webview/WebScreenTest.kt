/*
 * Routes a WebView link through UrlRouter to a NavTarget and navigates to it in a NavHost that
 * holds an empty home destination and the graph SpecialDaysRoute registers. It then checks that
 * the WebView loaded the page with JavaScript enabled. Tapping the second clickable node is
 * expected to return to home and leave the WebView on about:blank. createAndroidComposeRule gives
 * the activity, which the router needs and whose view tree is searched for the WebView.
 */
package webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.routing.UrlRouter
import app.service.model.ServiceUrlDataModel
import islam.galrivio.webview.SpecialDaysRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.model.NavTarget

/** A link routed to the in-app web page opens there, and the top bar's close leaves it. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Depth-first search for the first WebView: the view itself, or else the first child subtree
     * that holds one; null if there is none.
     */
    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun aWebViewLinkOpensItsPageInTheAppAndCloseGoesBack() {
        val webViewApi = SpecialDaysRoute()
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") {}
                // Registers the web screens in the same graph as home, so closing the page can pop
                // back to it.
                webViewApi.registerGraph(this, navController, 0, PaddingValues())
            }
        }
        val page = "http://127.0.0.1:8080/days?lang=ru&n=1"
        // The page is the default URL under the WebView type; the cast throws ClassCastException
        // if the router picks another target.
        val target = UrlRouter(compose.activity, webViewApi)
            .getRouteType(ServiceUrlDataModel("WebView", mutableMapOf("default" to page))) as NavTarget.WebView
        // Navigation has to run on the UI thread.
        compose.runOnUiThread { navController.navigate(target.route) }
        compose.waitForIdle()

        val webView = compose.activity.window.decorView.webView()!!
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView.settings.javaScriptEnabled)

        // The clickable node at index 1 is taken to be the top bar's close button.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.runOnIdle { assertEquals("home", navController.currentDestination?.route) }
        // about:blank as the last loaded URL shows the page was cleared on leaving.
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
    }
}
