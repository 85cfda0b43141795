/*
 * Renders the special days sheet for the current year and walks the year back and forth with its
 * arrow buttons. The view model starts on the present year, and the sheet's clickable nodes are
 * found by their position: back, previous year, next year.
 */
package islam.galrivio.specialdays

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import islam.galrivio.domain.usecase.HijriYearRangesUseCase
import islam.galrivio.specialdays.presentation.SpecialDaysDialog
import islam.galrivio.specialdays.presentation.SpecialDaysViewModel
import java.time.Year
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpecialDaysDialogTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theSheetListsTheYearsDaysAndItsArrowsChangeTheYear() {
        // HijriYearRangesUseCase has no inputs, so the sheet reflects the real current date.
        val viewModel = SpecialDaysViewModel(HijriYearRangesUseCase())
        composeRule.setContent { SpecialDaysDialog(viewModel, rememberNavController()) }
        // The expected year depends on the clock, so the checks are stated relative to it.
        val year = Year.now().value
        composeRule.onNodeWithText("Special days").assertExists()
        composeRule.onNodeWithText("$year").assertExists()
        // This takes the first match, so the check holds whether one or more nodes carry the text.
        composeRule.onAllNodesWithText("Ramadan")[0].assertExists()
        // Back, previous year, next year.
        composeRule.onAllNodes(hasClickAction())[2].performClick()
        composeRule.onNodeWithText("${year + 1}").assertExists()
        // Two taps on the previous-year arrow, at index 1, go from year + 1 to year and then to
        // year - 1.
        composeRule.onAllNodes(hasClickAction())[1].performClick()
        composeRule.onAllNodes(hasClickAction())[1].performClick()
        composeRule.onNodeWithText("${year - 1}").assertExists()
    }
}
