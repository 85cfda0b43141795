/*
 * Drives the madhhab picker through its view model and Compose screen on Robolectric, and checks
 * what the prayer-times facade stores for each tap. Each test first sets or clears
 * followJuristicMethod and waits for that value to settle. It then builds a fresh
 * MadhhabSelectionViewModel, so the initial state comes from the stored value, and selected()
 * reads the ids of the ticked rows. A second view model built after a change shows that the stored
 * value carries the choice, not the first view model's memory.
 */
package islam.galrivio.presentation.screen.madhhabselection

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.AndroidResourceProvider
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.internal.data.repository.MadhabRepository
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage
import testing.newPrayerTimeFacade
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MadhhabSelectionTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    private val facade = newPrayerTimeFacade(context)

    /**
     * Casts the current state to ContentState, so it throws while the view model is in any other
     * state; the second test waits for ContentState before calling it.
     */
    private fun selected(viewModel: MadhhabSelectionViewModel) =
        (viewModel.state.value as ContentState).items.filter { it.selected }.map { it.id }

    /** The three madhhabs are listed; a tap stores the choice through the facade settings. */
    @Test
    fun tappingAMadhhabStoresIt() {
        facade.followJuristicMethod = null
        // Waits until a fresh repository over the same storage reads no madhhab, so the view model
        // built next starts without a stored choice.
        waitFor { Unit.takeIf { MadhabRepository(PrayerTimesStorage(context)).get() == null } }
        val viewModel = MadhhabSelectionViewModel(facade, AndroidResourceProvider(context))
        composeRule.setContent { MadhhabSelectionScreen(NavHostController(context), viewModel) }

        composeRule.onNodeWithText("Shafii, Maliki, Hanbali").assertExists()
        composeRule.onNodeWithText("The madhhab is chosen from your location.").assertExists()
        composeRule.onNodeWithText("Hanafi").performClick()

        composeRule.runOnIdle { assertEquals(listOf("Hanafi"), selected(viewModel)) }
        // The facade value is polled until it reads HANAFI, before a new view model reads it back.
        waitFor { facade.followJuristicMethod?.takeIf { it == Madhhab.HANAFI } }
        // The next visit starts from the stored choice.
        assertEquals(listOf("Hanafi"), selected(MadhhabSelectionViewModel(facade, AndroidResourceProvider(context))))
    }

    /** A stored Maliki shows on the shared Shafii row; that row stores Shafii, Auto stores none. */
    @Test
    fun sharedRowAndAutomaticChoice() {
        facade.followJuristicMethod = Madhhab.MALIKI
        waitFor { facade.followJuristicMethod?.takeIf { it == Madhhab.MALIKI } }
        val viewModel = MadhhabSelectionViewModel(facade, AndroidResourceProvider(context))
        waitFor { viewModel.state.value as? ContentState }
        assertEquals(listOf("Shafii"), selected(viewModel))

        val rows = (viewModel.state.value as ContentState).items
        // Row order is relied on: index 1 is the row shown for Shafii, and index 0 is the Auto
        // row, whose pick clears the stored value to null.
        viewModel.handleAction(MadhhabSelected(rows[1]))
        waitFor { facade.followJuristicMethod?.takeIf { it == Madhhab.SHAFII } }
        viewModel.handleAction(MadhhabSelected(rows[0]))
        waitFor { Unit.takeIf { facade.followJuristicMethod == null } }
        assertTrue(selected(viewModel) == listOf("Auto"))
    }
}
