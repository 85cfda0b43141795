/*
 * Checks the path for a low rating: three stars are recorded with no event emitted, and a written
 * review then becomes a ReviewItem that a collector passes on to FeedbackRepository. The
 * repository writes it to Firebase Realtime Database under Feedback_v3/Rate app. The test polls
 * both the rating DataStore and the database node through waitFor, and teardown removes the
 * Feedback_v3 node.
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
/** Fewer stars: the written review (in a class, and so a JVM, of its own: the rating DataStore outlives a test's data dir). */
class RatingReviewTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = RatingPreferences(context)
    private val viewModel = RatingViewModel(preferences)
    private val events = mutableListOf<Any>()
    /**
     * With an Unconfined scope, the collectors start at launchIn and run on whatever thread emits.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    init {
        // The store is cleared before the event collector starts, so a rating left in the shared
        // DataStore cannot change what the view model does.
        runBlocking { preferences.dataStore.edit { it.clear() } }
        viewModel.eventFlow.onEach { events += it }.launchIn(scope)
    }

    @After
    fun tearDown() {
        scope.cancel()
        // The Feedback_v3 node is deleted so that reviews saved here are not carried into later
        // runs.
        FirebaseDatabase.getInstance().reference.child("Feedback_v3").setValue(null)
    }

    private fun stored() = runBlocking { preferences.dataStore.data.first() }

    /**
     * This tries up to 200 times, about 2 s, idling the main looper before each check; it returns
     * quietly on timeout and lets the assertions that follow fail.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun fewerStarsLeadToAWrittenReviewThatTheFeedbackStoreKeeps() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "android-id-1")
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "2.5"
        val database = FirebaseDatabase.getInstance().reference
        val feedback = FeedbackRepository(database, context, locationAt(place("RU")))
        // A second collector forwards each ReviewItem to the repository, while the first one still
        // records every event.
        viewModel.eventFlow.onEach { if (it is ReviewItem) feedback.saveReview(it.stars, it.review) }.launchIn(scope)

        // Three stars store the rating but emit no event, which is what the assertion on events
        // checks.
        viewModel.dispatch(SubmitRatingAction(3))
        waitFor { stored()[RatingPreferenceKeys.lastRatingKey] != null }
        assertEquals(emptyList<Any>(), events)

        viewModel.dispatch(RatingReviewAction(3, "Slow to open"))
        // This reads the review node; it stays null until the repository's write has landed.
        val saved = { database.child("Feedback_v3/Rate app").get().result.value as Map<*, *>? }
        waitFor { saved() != null }

        val reviews = saved()!!.values.map { it as Map<*, *> }
        // The database returns whole numbers as Long, so the stored rating compares as 3L.
        assertEquals(listOf(3L to "Slow to open"), reviews.map { it["rating"] to it["text"] })
        // The DataStore keeps the rating as an Int, so 3 compares without a suffix.
        assertEquals(3, stored()[RatingPreferenceKeys.lastRatingKey])
    }
}
