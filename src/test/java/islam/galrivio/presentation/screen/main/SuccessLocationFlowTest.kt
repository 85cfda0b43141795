/*
 * Checks that SuccessLocationFlow passes on the Success results of the wrapped flow in their order
 * and drops the Failed ones. With a Russian place, a NoAccess failure and a Turkish place as
 * input, only the two places come out, in that order.
 */
package islam.galrivio.presentation.screen.main

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galrivio.location.api.model.UpdateLocationError
import ru.galrivio.location.api.model.UpdateLocationResult
import testing.place

@RunWith(RobolectricTestRunner::class)
class SuccessLocationFlowTest {

    @Test
    fun onlySuccessfulLocationUpdatesReachTheHomeScreen() {
        val moscow = UpdateLocationResult.Success(place("RU"), true)
        val istanbul = UpdateLocationResult.Success(place("TR"), false)
        val failed = UpdateLocationResult.Failed(UpdateLocationError.NoAccess())
        // runBlocking collects the whole finite flowOf source, so toList returns once all three
        // items have been seen.
        val passed = runBlocking { SuccessLocationFlow(flowOf(moscow, failed, istanbul)).toList() }
        assertEquals(listOf(moscow, istanbul), passed)
    }
}
