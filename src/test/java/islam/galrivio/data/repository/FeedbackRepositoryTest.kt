/*
 * Saves two reviews through FeedbackRepository into the database and reads them back from one
 * node. It checks the rating, text, device details and placemark of the stored records.
 */
package islam.galrivio.data.repository

import android.provider.Settings
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.locationAt
import testing.place

@RunWith(RobolectricTestRunner::class)
class FeedbackRepositoryTest {

    @Test
    fun reviewIsSavedUnderItsOwnKeyWithDeviceAndPlace() {
        val context = RuntimeEnvironment.getApplication()
        // Seeds the Android id and version name that the record's deviceInfo is expected to carry.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "android-id-1")
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "2.5"
        val database = FirebaseDatabase.getInstance().reference
        val repository = FeedbackRepository(database, context, locationAt(place("RU")))

        runBlocking {
            repository.saveReview(4, "Good")
            repository.saveReview(2, "Slow")
        }

        // Both reviews must appear under separate child keys, in the order saved. The database
        // hands numbers back as Long, hence 4L and 2L.
        val reviews = (database.child("Feedback_v3/Rate app").get().result.value as Map<*, *>).values.map { it as Map<*, *> }
        assertEquals(listOf(4L to "Good", 2L to "Slow"), reviews.map { it["rating"] to it["text"] })
        val device = reviews[0]["deviceInfo"] as Map<*, *>
        assertEquals(listOf("2.5", "android-id-1", "Android"), listOf(device["appVersion"], device["identifierForVendor"], device["systemName"]))
        val placemark = reviews[0]["placemark"] as Map<*, *>
        // Only the first record's placemark is checked; its country comes from the place passed to
        // the repository.
        assertEquals(listOf("RU", "Europe/Moscow"), listOf(placemark["iso_country_code"], placemark["timeZone"]))
    }
}
