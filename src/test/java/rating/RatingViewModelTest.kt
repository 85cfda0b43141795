/*
 * Checks the path for a high rating: five stars emit ReviewRequested, and the view model writes
 * the evaluation count, the version recorded beforehand and the current time to the rating
 * DataStore. Those values are read back through EvaluationRepository over the same DataStore. The
 * version has to be recorded before the rating is submitted.
 */
package rating

import android.os.Looper
import android.provider.Settings
import app.prefs.RatingPreferenceKeys
import app.prefs.RatingPreferences
import app.review.ReviewItem
import app.review.ReviewRequested
import com.google.firebase.database.FirebaseDatabase
import evaluationstore.EvaluationRepository
import islam.galrivio.data.repository.FeedbackRepository
import java.time.LocalDateTime
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.locationAt
import testing.place

@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = RatingPreferences(context)
    private val viewModel = RatingViewModel(preferences)
    private val events = mutableListOf<Any>()
    /**
     * An Unconfined scope subscribes the collector at once in init and records events on whichever
     * thread emits them.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    init {
        // The store is cleared, so the entry count that the test waits on starts from zero.
        runBlocking { preferences.dataStore.edit { it.clear() } }
        viewModel.eventFlow.onEach { events += it }.launchIn(scope)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // The Feedback_v3 node is cleared after each test.
        FirebaseDatabase.getInstance().reference.child("Feedback_v3").setValue(null)
    }

    private fun stored() = runBlocking { preferences.dataStore.data.first() }

    /**
     * This polls up to 200 times at 10 ms intervals, idling the main looper before each check.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun fiveStarsAskForTheStoreReviewAndTheShownVersionIsRecorded() {
        // The 7 given here is what lastEvaluationVersion later returns.
        viewModel.dispatch(RecordRatingTimeAction(7))
        viewModel.dispatch(SubmitRatingAction(5))
        // The three entries are the count, the version and the time, and no date is written, as
        // the null check below shows.
        waitFor { stored().asMap().size == 3 }

        // Five stars emit only ReviewRequested.
        assertEquals(listOf<Any>(ReviewRequested), events)
        val evaluations = EvaluationRepository(preferences.dataStore)
        runBlocking {
            assertEquals(5, evaluations.lastEvaluationCount())
            assertEquals(7, evaluations.lastEvaluationVersion())
            // The stored time must lie within the last minute, so it was taken from the clock at
            // submission.
            assertTrue(evaluations.lastEvaluationTime()!!.isAfter(LocalDateTime.now().minusMinutes(1)))
            assertEquals(null, evaluations.lastEvaluationDate())
        }
    }
}
