/*
 * Launches MainActivity with onboarding done and a hand-picked place, advances the main looper so
 * the review prompt opens over home, then drives it. One test cancels and checks the recorded
 * version and the single dismissal event; the other gives four stars and a written review and
 * reads them back from Firebase Realtime Database.
 */
package app.review2

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import app.prefs.RatingPreferences
import app.review.ReviewDismissed
import com.google.firebase.database.FirebaseDatabase
import evaluationstore.EvaluationRepository
import islam.galrivio.presentation.App
import islam.galrivio.presentation.mainactivity.MainActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import settings.PreferenceKeys

/** The review prompt as MainActivity opens it on evaluationRoute, a while after home is shown. */
@RunWith(RobolectricTestRunner::class)
class EvaluationRouteTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Unconfined runs the collector at once on the emitting thread, so events reach the list
     * without a dispatcher to drive; tearDown cancels the scope after each test.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    /** Home from the start, then the prompt that opens a while later. */
    private fun openPrompt(then: (ReviewHandler) -> Unit) {
        // Onboarding is marked finished so the activity starts on home.
        runBlocking { AppPreferences(context).dataStore.edit { it[PreferenceKeys.IS_ONBOARDING_FINISH] = true } }
        // The rating DataStore outlives a test's data dir: a prompt shown in the test before stays recorded.
        runBlocking { RatingPreferences(context).dataStore.edit { it.clear() } }
        // A place picked by hand: no location permission is asked before the prompt.
        (context as App).locationFacadeApi.automaticUpdateLocations = false
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var handler: ReviewHandler
            // The activity's evaluationApi is cast to ReviewHandler to reach its events, DataStore
            // and appVersion.
            scenario.onActivity { handler = it.evaluationApi as ReviewHandler }
            composeRule.onNodeWithText("Today").assertExists()

            // Robolectric's paused main looper runs delayed work only when advanced, so the
            // prompt's delay passes here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            composeRule.onNodeWithText("Enjoying Lumora?").assertExists()
            // then runs inside use, so the activity is still open while the test drives the
            // prompt.
            then(handler)
        }
    }

    @Test
    fun laterClosesThePromptAndSendsTheDismissal() = openPrompt { handler ->
        val events = mutableListOf<Any>()
        // Collection starts before any click, so the dismissal cannot be missed.
        handler.eventFlow.onEach { events += it }.launchIn(scope)
        // The prompt records when and in which version it was shown.
        val evaluations = EvaluationRepository(handler.dataStore)
        composeRule.waitUntil(5_000) { runBlocking { evaluations.lastEvaluationVersion() } == handler.appVersion }

        composeRule.onNodeWithText("Cancel").performClick()
        composeRule.waitUntil(5_000) { events.isNotEmpty() }
        composeRule.onNodeWithText("Enjoying Lumora?").assertDoesNotExist()
        assertEquals(listOf<Any>(ReviewDismissed), events)
    }

    @Test
    fun fourStarsAndAWrittenReviewAreStoredAsFeedback() = openPrompt {
        // Four stars, like three in the handler's own test, lead to the written-review step rather
        // than the store review.
        composeRule.onNodeWithTag("star4").performClick()
        composeRule.onNodeWithText("Submit").performClick()
        composeRule.onNodeWithTag("review").performTextInput("Too many ads")
        composeRule.onNodeWithText("Send").performClick()

        val feedback = FirebaseDatabase.getInstance().reference.child("Feedback_v3/Rate app")
        composeRule.waitUntil(5_000) { feedback.get().result.value != null }
        // single() requires exactly one review stored under the path; each child is a map of its
        // fields.
        val review = (feedback.get().result.value as Map<*, *>).values.single() as Map<*, *>
        // The database returns whole numbers as Long, hence 4L; the app version sits inside
        // deviceInfo.
        assertEquals(listOf(4L, "Too many ads", "1.0"), listOf(review["rating"], review["text"], (review["deviceInfo"] as Map<*, *>)["appVersion"]))
    }
}
