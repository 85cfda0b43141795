/*
 * Tests the prayer-time view model without UI. start rebuilds both facades from cleared singletons
 * and wires in stub routes. waitFor drives the main looper until a value appears. newsAfter sends
 * one intent and returns the first side effect. The test waits for the refusal state, then checks
 * the type and route of the side effect each of three buttons produces.
 */
package islam.galrivio.prayertimewidget.internal.mvi

import android.os.Looper
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import authorization.UnauthorizedException
import feature.LocationMapApi
import feature.LocationResult
import feature.ManualLocationSelectionApi
import feature.PrayerTimeScheduleApi
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl

/** Routes of the neighbouring features, as their APIs name them. */
private open class Route(override val route: String) : feature.HomeSection {
    /**
     * registerGraph adds nothing to the graph, so these stubs carry routes only.
     */
    override fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, bottomPadding: Int, paddingValues: PaddingValues) = Unit
}

@RunWith(RobolectricTestRunner::class)
class PrayerTimesViewModelTest {

    private lateinit var viewModel: PrayerTimesViewModel

    @Before
    fun start() {
        // Clearing the static singletons makes initialize and getInstance create new facades for
        // each test.
        LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val facade = PrayerTimeFacade.initialize(RuntimeEnvironment.getApplication(), "key")
        viewModel = PrayerTimesViewModel(
            facade, LocationFacadeApi.getInstance(),
            object : Route("location_map"), LocationMapApi {},
            object : Route("prayer_schedule"), PrayerTimeScheduleApi {},
            object : Route("manual_location"), ManualLocationSelectionApi {
                override val result: Flow<LocationResult> = emptyFlow()
            },
        )
    }

    /**
     * Makes up to 100 tries. Each one advances the paused main looper by 20 ms, checks the value,
     * then sleeps 20 ms of real time for background threads. That gives about 2 s before it
     * throws.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun newsAfter(intent: WidgetIntent): WidgetSideEffect {
        // Starting undispatched subscribes the collector to news before the action is sent, so a
        // side effect emitted at once is not missed.
        val news = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.news.first() }
        viewModel.acceptAction(intent)
        // await runs only after the deferred has completed, so runBlocking returns at once.
        return waitFor { if (news.isCompleted) runBlocking { news.await() } else null }
    }

    /** The prayer-time card's state is the licence's refusal; its buttons lead to the schedule and the manual search. */
    @Test
    fun cardShowsTheRefusalAndItsButtonsNavigate() {
        // Other states may come first; only a Failed holding UnauthorizedException ends the wait.
        val failed = waitFor { (viewModel.state.value as? Failed)?.takeIf { it.error is UnauthorizedException } }
        assertTrue(failed.error is UnauthorizedException)
        // Each button yields a different side-effect type (RouteSelection, NavigateToSettingsRoute
        // or NavigateToRoute), each carrying its stub's route.
        assertEquals("prayer_schedule", (newsAfter(ScheduleButtonPressed.INSTANCE) as RouteSelection).route)
        assertEquals("manual_location", (newsAfter(ManuallyLocationButtonPressed.INSTANCE) as NavigateToSettingsRoute).route)
        assertEquals("location_map", (newsAfter(LocationMapButtonPressed.INSTANCE) as NavigateToRoute).route)
    }
}
