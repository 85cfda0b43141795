/*
 * Hosts RatingScreen on the start destination of a NavHost with a bottom-sheet navigator, beside
 * the graph ReviewHandler registers, and checks each rating path. Five stars emit ReviewRequested,
 * close the screen once, and store the count and version 42; three stars with text emit a
 * ReviewItem instead. Events are collected from construction on, after the handler's DataStore is
 * cleared.
 */
package app.review2

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import app.prefs.RatingPreferences
import app.review.ReviewItem
import app.review.ReviewRequested
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import evaluationstore.EvaluationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rating.RatingScreen
import rating.RatingViewModel

@RunWith(RobolectricTestRunner::class)
class ReviewHandlerTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * versionCode 42 is the value the five-star test expects as the last evaluation version.
     */
    private val handler = ReviewHandler(context = context, versionCode = 42)
    private val events = mutableListOf<Any>()
    /**
     * Unconfined runs the collector at once on the emitting thread; tearDown cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private var closed = 0
    private lateinit var navController: NavHostController

    init {
        // JUnit builds a new instance for each test, so the DataStore is cleared before every one.
        runBlocking { handler.dataStore.edit { it.clear() } }
        // Collection starts before any UI exists, so no event from the prompt is lost.
        handler.eventFlow.onEach { events += it }.launchIn(scope)
    }

    @After
    fun tearDown() = scope.cancel()

    /** The prompt on a start destination of a NavHost that also holds the handler's own graph. */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    private fun showPrompt() {
        val viewModel = RatingViewModel(RatingPreferences(context))
        composeRule.setContent {
            // The bottom-sheet navigator is passed to rememberNavController so sheet destinations
            // in the handler's graph can be shown.
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            navController = rememberNavController(bottomSheetNavigator)
            ModalBottomSheetLayout(bottomSheetNavigator) {
                NavHost(navController, startDestination = "home") {
                    composable("home") { RatingScreen(handler, onClose = { closed++ }, viewModel = viewModel) }
                    // Adds evaluationRoute to this host, which the five-star test looks up.
                    handler.registerGraph(this, navController, 0, PaddingValues())
                }
            }
        }
    }

    @Test
    fun fiveStarsAskForTheStoreReviewAndRecordTheShownVersion() {
        showPrompt()
        composeRule.onNodeWithText("Submit").assertExists()
        composeRule.onNodeWithTag("star5").performClick()
        composeRule.onNodeWithText("Submit").performClick()
        val evaluations = EvaluationRepository(handler.dataStore)
        // The last rating is stored after the event goes out.
        composeRule.waitUntil(5_000) {
            // Each poll drains the main looper so posted work, such as closing the screen and the
            // store write, can run.
            shadowOf(Looper.getMainLooper()).idle()
            // lastEvaluationCount reaches 5, the number of stars given.
            closed == 1 && runBlocking { evaluations.lastEvaluationCount() } == 5
        }

        // One event only: the five-star path emits no ReviewItem.
        assertEquals(listOf<Any>(ReviewRequested), events)
        assertEquals(42, runBlocking { evaluations.lastEvaluationVersion() })
        assertNotNull(navController.graph.findNode("evaluationRoute"))
    }

    @Test
    fun fewerStarsSendTheWrittenReview() {
        showPrompt()
        composeRule.onNodeWithTag("star3").performClick()
        composeRule.onNodeWithText("Submit").performClick()
        composeRule.onNodeWithTag("review").performTextInput("Too many ads")
        composeRule.onNodeWithText("Send").performClick()
        // Send closes the screen once; the event is read only after that.
        composeRule.waitUntil(5_000) { closed == 1 }

        // single() requires exactly one event, so this path emits nothing besides the ReviewItem.
        val review = events.single() as ReviewItem
        assertEquals(3, review.stars)
        assertEquals("Too many ads", review.review)
    }
}
