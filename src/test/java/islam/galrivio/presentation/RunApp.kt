package islam.galrivio.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import islam.galrivio.presentation.mainactivity.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nominatim.LocalNominatim
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.AppPreferences
import settings.PreferenceKeys
import soundscatalogue.LocalSoundsCatalogue
import tiles.LocalTiles

/**
 * The start command (not a test; its name keeps it out of `mvn test`):
 *   mvn test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.onboarded=true] [-Dapp.route=<route>]
 * Robolectric is the device: it starts the stand-ins (Nominatim on 8090, map tiles on 8091, the sounds
 * catalogue on 8080), App (HostApp)
 * and the launcher MainActivity without the Compose test rule, runs the main looper for a few seconds, opens
 * app.route if given, writes the window as target/run/screen.png and prints the current route.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {

    @Test
    fun run() {
        LocalNominatim(File("stubs/nominatim/places.json"), 8090).use {
            LocalTiles(8091).use { LocalSoundsCatalogue(File("stubs/soundscatalogue/sounds.json"), 8080).use {
                val app = RuntimeEnvironment.getApplication()
                if (System.getProperty("app.onboarded").toBoolean()) {
                    runBlocking { AppPreferences(app).dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = true } }
                }
                ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                    lateinit var activity: MainActivity
                    scenario.onActivity { activity = it }
                    val window = activity.window.decorView
                    val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
                    val frame = { screen.eraseColor(0); window.draw(Canvas(screen)) }
                    // The main looper as a device runs it, with a frame drawn every 100 ms (Compose lays
                    // out what changed when it draws); the background threads run meanwhile.
                    val runLooper = { seconds: Int ->
                        repeat(seconds * 10) {
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                            frame()
                            Thread.sleep(100)
                        }
                    }
                    runLooper(3)
                    System.getProperty("app.route")?.takeIf { it.isNotBlank() }?.let { route ->
                        navController(activity).navigate(route)
                        runLooper(3)
                    }
                    frame()
                    val file = File("target/run/screen.png").absoluteFile.apply { parentFile!!.mkdirs() }
                    file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("Screen: $file")
                    println("Route: ${navController(activity).currentDestination?.route}")
                }
            } }
        }
    }

    private fun navController(activity: MainActivity) = MainActivity::class.java.getDeclaredField("navController")
        .apply { isAccessible = true }.get(activity) as NavHostController
}
