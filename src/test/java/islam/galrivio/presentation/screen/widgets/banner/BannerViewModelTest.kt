/*
 * Builds BannerViewModel on a real BannerRepositoryImpl fed by three sources: Firebase Remote
 * Config defaults under "baner_v3", a BannerPreferences store, and a proxy LocationFacadeApi. The
 * proxy answers only two calls: a fixed placemark and a shared flow of location updates the test
 * can emit into. The tests cover loading both banners with one show counted, turning presses into
 * in-app or outside navigation news, hiding a banner, and reloading on a location update without
 * counting another show.
 */
package islam.galrivio.presentation.screen.widgets.banner

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import banner.BannerPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feature.WebViewApi
import islam.galrivio.data.repository.BannerRepositoryImpl
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerMviIntent
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel
import islam.galrivio.presentation.screen.widgets.banner.mvi.ExternalUriNavigation
import islam.galrivio.presentation.screen.widgets.banner.mvi.InAppRouteNavigation
import islam.galrivio.presentation.screen.widgets.banner.mvi.OnBannerPressed
import islam.galrivio.presentation.screen.widgets.banner.mvi.OnHideBannerPressed
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.api.model.UpdateLocationResult
import testing.place

@RunWith(RobolectricTestRunner::class)
class BannerViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val store = BannerPreferences(context)
    /**
     * The spare buffer slot lets tryEmit store the update for the collector instead of returning
     * false when the collector is not ready.
     */
    private val updates = MutableSharedFlow<UpdateLocationResult>(extraBufferCapacity = 1)
    /**
     * Any other method throws UnsupportedOperationException, so a test fails at once if the view
     * model or repository reaches for more of the facade.
     */
    private val location = Proxy.newProxyInstance(
        LocationFacadeApi::class.java.classLoader, arrayOf(LocationFacadeApi::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getPlacemark" -> place("RU")
            "getDidUpdateLocation" -> updates
            else -> throw UnsupportedOperationException(method.name)
        }
    } as LocationFacadeApi
    /**
     * A WebViewApi whose route is "webViewRoute"; registerGraph does nothing because no graph is
     * built here.
     */
    private val webView = object : WebViewApi {
        override val route = "webViewRoute"
        override fun registerGraph(
            navGraphBuilder: NavGraphBuilder, navController: NavHostController, bottomPadding: Int, paddingValues: PaddingValues
        ) = Unit
    }

    private fun viewModel(): BannerViewModel {
        // Remote Config needs an initialized FirebaseApp in the Robolectric process before
        // getInstance.
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Two banners. "inApp" is marked openInApp and its URL contains a space. "outside" has no
        // openInApp.
        val set = remoteConfig.setDefaultsAsync(mapOf("baner_v3" to """[
            {"id":"inApp","imageURL":"i","url":"https://site.example/a b","openInApp":true},
            {"id":"outside","imageURL":"i","url":"https://site.example/b"}
        ]"""))
        // setDefaultsAsync returns a Task. The loop blocks until it completes, so the repository
        // reads these defaults and not an empty config.
        while (!set.isComplete) Thread.sleep(10)
        return BannerViewModel(BannerRepositoryImpl(remoteConfig, store, location), webView, location)
    }

    // The banner list is snapshot state written outside composition: let Compose's apply job run on
    // the main looper, or later compose tests in this JVM never see their snapshots applied.
    @After
    fun applySnapshots() = ShadowLooper.idleMainLooper()

    /**
     * Subscribes to news on Unconfined before sending the press, so first() returns the news made
     * for this press. first { } throws if no banner has the id.
     */
    private fun BannerViewModel.pressed(id: String): BannerMviIntent = runBlocking {
        val news = async(Dispatchers.Unconfined) { news.first() }
        acceptAction(OnBannerPressed(banners.first { it.id == id }))
        news.await()
    }

    @Test
    fun bannersShowCountedOpenInAppOrOutsideAndHide() {
        val viewModel = viewModel()
        assertEquals(listOf("inApp", "outside"), viewModel.banners.map { it.id })
        assertEquals(1, store.getNumberOfShow("inApp"))

        val inApp = viewModel.pressed("inApp") as InAppRouteNavigation
        // The link is URL-encoded into the route: ":" becomes %3A, "/" becomes %2F and the space
        // becomes "+".
        assertEquals("webViewRoute/https%3A%2F%2Fsite.example%2Fa+b", inApp.route)
        val outside = viewModel.pressed("outside") as ExternalUriNavigation
        assertEquals(Uri.parse("https://site.example/b"), outside.uri)
        // Outside news carries both the link and an in-app fallback route. BannerNewsTest shows
        // handleNews falling back to that route when no app opens the link.
        assertEquals("webViewRoute/https%3A%2F%2Fsite.example%2Fb", outside.inAppRoute)

        viewModel.acceptAction(OnHideBannerPressed(viewModel.banners.first { it.id == "outside" }))
        // The hide takes effect out of step with the call, so the loop waits up to 5 seconds for
        // the list to shrink to one before asserting.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.banners.size != 1 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf("inApp"), viewModel.banners.map { it.id })
        assertTrue(store.containsHide("outside"))
    }

    @Test
    fun aLocationUpdateReloadsTheBannersWithoutCountingAShow() {
        val viewModel = viewModel()
        // Hidden in the store before the update, so the reload must leave "outside" out.
        store.hide("outside")
        updates.tryEmit(UpdateLocationResult.Success(place("RU"), true))
        // Idling the main looper lets the reload triggered by the emitted update run before the
        // assertions.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("inApp"), viewModel.banners.map { it.id })
        // Still 1, because the count comes from the first load and the reload adds none.
        assertEquals(1, store.getNumberOfShow("inApp"))
    }
}
