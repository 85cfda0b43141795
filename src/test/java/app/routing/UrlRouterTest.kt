/*
 * Checks how UrlRouter turns a service URL model into a NavTarget: WebView encodes the
 * app-language URL under the web view's route, InApp parses the default URL, and OutApp carries
 * the language URL plus that same WebView route.
 */
package app.routing

import android.app.LocaleManager
import android.net.Uri
import android.os.LocaleList
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.service.model.ServiceUrlDataModel
import feature.WebViewApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.model.NavTarget

@RunWith(RobolectricTestRunner::class)
class UrlRouterTest {

    /**
     * A stub WebViewApi that only supplies the route prefix; its graph registration does nothing.
     */
    private val webView = object : WebViewApi {
        override val route = "specialDaysRoute"
        override fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, bottomPadding: Int, paddingValues: PaddingValues) = Unit
    }

    @Test
    fun linkGoesToTheWebViewInTheAppLanguageToAnAppRouteOrOutside() {
        val context = RuntimeEnvironment.getApplication()
        // The app locale set through LocaleManager decides which urls key the router picks.
        context.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.forLanguageTags("ru")
        val router = UrlRouter(context, webView)
        // ru has its own URL; any other language falls back to default.
        val urls = mutableMapOf("ru" to "https://site.example/ru?a=1", "default" to "https://site.example/")

        assertEquals(NavTarget.WebView("specialDaysRoute/https%3A%2F%2Fsite.example%2Fru%3Fa%3D1"),
            router.getRouteType(ServiceUrlDataModel("WebView", urls)))
        // In-app links always take the default URL.
        assertEquals(NavTarget.InApp(Uri.parse("https://site.example/")),
            router.getRouteType(ServiceUrlDataModel("InApp", urls)))
        assertEquals(NavTarget.OutApp(Uri.parse("https://site.example/ru?a=1"), "specialDaysRoute/https%3A%2F%2Fsite.example%2Fru%3Fa%3D1"),
            router.getRouteType(ServiceUrlDataModel("OutApp", urls)))

        context.getSystemService(LocaleManager::class.java)!!.applicationLocales = LocaleList.forLanguageTags("en")
        assertEquals(NavTarget.WebView("specialDaysRoute/https%3A%2F%2Fsite.example%2F"),
            router.getRouteType(ServiceUrlDataModel("WebView", urls)))
    }
}
