package islam.galrivio.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.mainactivity.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nominatim.LocalNominatim
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.AppPreferences
import ru.galrivio.location.internal.data.repository.OSMGeocoderRepository
import settings.PreferenceKeys

/**
 * Taps whose navigation comes from a view model's work on another thread, in the app as RunApp
 * starts it (ActivityScenario, no Compose test rule, so the screens' effects resume on the main
 * thread as on a device). A tap runs the node's click action on the main thread; the host draws a
 * frame every 100 ms, as a device does (Compose lays out what changed when it draws).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TapNavigationTest {

    private lateinit var activity: MainActivity
    private val frame by lazy { Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888) }

    private fun launch(onboarded: Boolean, then: () -> Any?) {
        runBlocking { AppPreferences(RuntimeEnvironment.getApplication()).dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = onboarded } }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity = it }
            then()
        }
    }

    private val navController get() = MainActivity::class.java.getDeclaredField("navController")
        .apply { isAccessible = true }.get(activity) as NavHostController

    private val route get() = navController.currentDestination?.route

    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.window.decorView.draw(Canvas(frame))
            Thread.sleep(50)
        }
        throw AssertionError("timed out at route $route")
    }

    private fun waitForRoute(expected: String) = waitFor { route.takeIf { it == expected } }

    private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

    /** The semantics nodes of every Compose view in the window. */
    private fun nodes(view: View = activity.window.decorView): List<SemanticsNode> =
        ((view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.withDescendants() ?: emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())

    /** Taps the clickable that holds [text]. */
    private fun tap(text: String) {
        var node = waitFor { nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Home: a story opens its dialog; the Services tiles Qibla and Special days open their screens. */
    @Test
    fun aStoryAndTheServicesTilesNavigate() = launch(onboarded = true) {
        waitForRoute("main_screen")
        tap("Notifications may come late")
        waitForRoute("notification_disabled_dialog")
        navController.popBackStack()
        tap("Services")
        tap("Qibla")
        waitForRoute("qibla_route")
        navController.popBackStack()
        tap("Special days")
        waitForRoute("specialDaysRoute")
    }

    /** Onboarding: a place picked in the manual search closes the search, and the location step goes on (home, notifications being on). */
    @Test
    fun aPickInTheManualSearchClosesItAndTheStepGoesOn() {
        val nominatim = LocalNominatim(File("stubs/nominatim/places.json"))
        System.setProperty(OSMGeocoderRepository.BASE_URL_PROPERTY, nominatim.baseUrl)
        launch(onboarded = false) {
            tap("Let's go")
            tap("Select manually")
            waitForRoute("ManualLocationSelectionRoute")
            waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("kazan"))
            tap("Kazan")
            waitForRoute("main_screen")
            assertEquals(listOf("onboarding_welcome_screen", "onboarding_location_screen", "main_screen"),
                navController.currentBackStack.value.mapNotNull { it.destination.route })
        }
        System.clearProperty(OSMGeocoderRepository.BASE_URL_PROPERTY)
        nominatim.close()
    }
}
