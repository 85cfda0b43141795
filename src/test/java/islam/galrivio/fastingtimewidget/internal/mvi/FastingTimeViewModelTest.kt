/*
 * Checks that FastingTimeViewModel, built on freshly initialised location and prayer-time facades,
 * ends in an UnauthorizedException state and still routes its two buttons. The neighbouring
 * features are plain Route objects that carry only a route string. The singleton fields of both
 * facade implementations are cleared by reflection first, so the facades are built anew rather
 * than reused from an earlier test. Each button intent is sent only after a collector is already
 * waiting on the view model's news flow. The route carried by the resulting event must match the
 * route of the matching stub feature.
 */
package islam.galrivio.fastingtimewidget.internal.mvi

import android.os.Looper
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import authorization.UnauthorizedException
import feature.FastingTimeScheduleApi
import feature.LocationMapApi
import feature.LocationResult
import feature.ManualLocationSelectionApi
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
     * Does nothing: the test reads only the route string of each stub feature and never builds a
     * navigation graph.
     */
    override fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, bottomPadding: Int, paddingValues: PaddingValues) = Unit
}

@RunWith(RobolectricTestRunner::class)
class FastingTimeViewModelTest {

    /**
     * Polls up to 100 times, each round advancing the Robolectric main looper by 20 ms and then
     * sleeping 20 ms, and returns the first non-null value. That gives roughly two seconds of real
     * time before the AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** The fasting card shows the licence's refusal; its buttons lead to the fasting schedule and the manual search. */
    @Test
    fun cardShowsTheRefusalAndItsButtonsWork() {
        // Clears the static singleton fields so that the initialize and getInstance calls below
        // build new facades; these lines must run before the view model is constructed.
        LocationFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        LocationFacadeImpl::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        PrayerTimeFacadeImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val viewModel = FastingTimeViewModel(
            PrayerTimeFacade.initialize(RuntimeEnvironment.getApplication(), "key"), LocationFacadeApi.getInstance(),
            object : Route("location_map"), LocationMapApi {},
            object : Route("manual_location"), ManualLocationSelectionApi {
                override val result: Flow<LocationResult> = emptyFlow()
            },
            object : Route("fasting_schedule"), FastingTimeScheduleApi {},
        )
        // Keeps polling while the state is a success or a failure of any other type, and returns
        // only once it holds an UnauthorizedException from the facades initialised with "key".
        waitFor { viewModel.state.value.exceptionOrNull() as? UnauthorizedException }

        // Both the subscription and the intent are repeated for each button, so each call reads
        // only the event that its own intent produced.
        fun newsAfter(intent: WidgetIntent): WidgetEvent {
            // UNDISPATCHED on Unconfined runs the coroutine at once up to its first suspension, so
            // first() is already collecting before acceptAction emits. An event emitted during
            // acceptAction is therefore not lost to a late subscriber.
            val news = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.news.first() }
            viewModel.acceptAction(intent)
            // runBlocking is reached only after the Deferred has completed, so await returns at
            // once without blocking the test thread.
            return waitFor { if (news.isCompleted) runBlocking { news.await() } else null }
        }
        // A wrong event type fails here with a ClassCastException rather than an assertion
        // message.
        assertEquals("fasting_schedule", (newsAfter(PressedOnSchedule.INSTANCE) as ScheduleRoute).route)
        assertEquals("manual_location", (newsAfter(PressedOnManuallyLocation.INSTANCE) as ManualLocationRoute).route)
    }
}
