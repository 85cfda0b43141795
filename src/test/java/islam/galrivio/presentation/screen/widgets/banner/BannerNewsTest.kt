/*
 * Checks how handleNews treats an ExternalUriNavigation. When Robolectric finds no activity for
 * the link, navigation falls back to the in-app route. When an activity is found, an activity is
 * started with the link and the nav graph stays on "home". The NavHost declares the
 * "webViewRoute/{url}" pattern so that the concrete route carried by the news can match it.
 */
package islam.galrivio.presentation.screen.widgets.banner

import android.net.Uri
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import islam.galrivio.presentation.screen.widgets.banner.mvi.ExternalUriNavigation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerNewsTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun anOutsideLinkWithNoAppToOpenItOpensInTheAppsWebView() {
        val context = RuntimeEnvironment.getApplication()
        // With checkActivities(true), Robolectric fails a start that no activity resolves, which
        // stands for a device with no app for the link.
        shadowOf(context).checkActivities(true)
        lateinit var navController: NavHostController
        composeRule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") {}
                composable("webViewRoute/{url}") {}
            }
        }
        // The in-app route carries the link percent-encoded, so its colon and slashes stay inside
        // the single {url} segment.
        val news = ExternalUriNavigation(Uri.parse("https://site.example/b"), "webViewRoute/https%3A%2F%2Fsite.example%2Fb")
        composeRule.runOnIdle { handleNews(news, navController, context) }
        composeRule.runOnIdle { assertEquals("webViewRoute/{url}", navController.currentDestination?.route) }

        // Pops back to "home" so the second call starts from the same place as the first.
        composeRule.runOnIdle { navController.popBackStack() }
        // With an app to open it, the link leaves the app.
        shadowOf(context).checkActivities(false)
        composeRule.runOnIdle { handleNews(news, navController, context) }
        composeRule.runOnIdle { assertEquals("home", navController.currentDestination?.route) }
        // nextStartedActivity is the intent the shadow recorded; its data must be the news link
        // itself.
        assertEquals(news.uri, shadowOf(context).nextStartedActivity.data)
    }
}
