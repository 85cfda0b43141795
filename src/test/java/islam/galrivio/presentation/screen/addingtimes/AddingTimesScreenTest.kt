/*
 * Shows AddingTimesScreen over a real facade and checks that its switches write through it. A
 * snapshot of timesVisible is taken first and two switches are flipped. The test then waits until
 * Sunrise's stored value differs from the snapshot before it compares Imsak, Fajr and the facade's
 * showTimes flow.
 */
package islam.galrivio.presentation.screen.addingtimes

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.galrivio.prayertimes.api.models.TimeNames
import testing.newPrayerTimeFacade
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AddingTimesScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()

    /** Each time has a switch (the five fard ones fixed); toggles add up and are stored. */
    @Test
    fun togglesAreStoredThroughTheFacade() {
        val facade = newPrayerTimeFacade(context)
        val before = facade.timesVisible.toMap()
        composeRule.setContent { AddingTimesScreen(AddingTimesViewModel(facade), NavHostController(context)) }

        composeRule.onNodeWithText("Imsak").assertExists()
        // Switches are indexed in screen order; the indices below rely on Imsak, Fajr and Sunrise
        // coming first, in that order.
        val switches = composeRule.onAllNodes(isToggleable())
        switches[1].assertIsNotEnabled() // Fajr
        switches[0].performClick() // Imsak
        switches[2].performClick() // Sunrise

        // The wait ends only once Sunrise, the later of the two clicks, reads changed in the
        // facade.
        val stored = waitFor { facade.timesVisible.toMap().takeIf { it[TimeNames.SUNRISE] != before[TimeNames.SUNRISE] } }
        assertEquals(!before.getValue(TimeNames.IMSAK), stored[TimeNames.IMSAK])
        assertEquals(before[TimeNames.FAJR], stored[TimeNames.FAJR])
        // showTimes must hold exactly the names whose flag is true in the stored map.
        assertEquals(stored.filterValues { it }.keys, runBlocking { facade.showTimes.first() }.toSet())
    }
}
