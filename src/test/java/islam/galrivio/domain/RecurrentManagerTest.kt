/*
 * Exercises RecurrentManager end to end against the database and local RecurrentStorage. Saving
 * writes to both stores, and a read after clearing local preferences refetches the record and
 * stores it locally again. Deleting then removes both copies. Each step builds a new manager over
 * the same storage, database reference and device key, so only persisted state carries from one
 * step to the next.
 */
package islam.galrivio.domain

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.google.firebase.database.FirebaseDatabase
import islam.galrivio.data.models.CardDataModel
import islam.galrivio.data.models.RecurrentDataModel
import islam.galrivio.data.models.RecurrentInfoDataModel
import islam.galrivio.data.models.RecurrentStorage
import islam.galrivio.data.repository.RecurrentRepository
import islam.galrivio.data.repository.RecurrentRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class RecurrentManagerTest {

    /** Runs [block] off the main thread while the main looper delivers the database listeners. */
    private fun <T> onMainLooper(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        // Idling the paused Robolectric main looper runs the callbacks the coroutine is waiting
        // on; blocking on the result instead would hang. The final runBlocking only unwraps the
        // finished value or rethrows its failure.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun savedDonationIsReadBackFromTheDatabaseOnAFreshInstallAndDeletedFromBoth() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Clears the DataStore so records from an earlier test do not make hasRecurrent true
        // before anything is saved.
        runBlocking { preferences.dataStore.edit { it.clear() } }
        val database = FirebaseDatabase.getInstance().reference
        val storage = RecurrentStorage(preferences)
        fun manager() = RecurrentManager(
            RecurrentRepository2(database, storage, preferences, "device-1"),
            RecurrentRepository(database, storage, "device-1"),
            storage, database, "device-1"
        )
        val model = RecurrentDataModel(
            amount = 500, cards = listOf(CardDataModel("card-1", "1230", "430000******0777", 42L, "active")),
            customerKey = "device-1", currency = "RUB", date = 100L, errorCode = 0L, isRecurrent = false,
            merchantId = "GalriVio", orderId = "order-1", paymentId = 7L, paymentMethod = "card",
            recurrent = RecurrentInfoDataModel(day = 5L, isEnabled = true, period = "month"),
            status = "CONFIRMED", terminalKey = "terminal"
        )

        runBlocking { manager().saveRecurrent(model) }
        assertTrue(manager().hasRecurrent())
        // The record is stored under recurrents/device-1, and its amount comes back from the
        // database as Long.
        val stored = database.child("recurrents").child("device-1").get().result.value as Map<*, *>
        assertEquals(500L, stored["amount"])

        // A fresh install has nothing stored locally: the first read fetches the record once.
        runBlocking { preferences.dataStore.edit { it.clear() } }
        assertFalse(storage.hasRecurrent())
        // The first value of recurrentModel must equal the saved model. As a side effect, the
        // local storage is filled again, which the next line checks.
        assertEquals(model, onMainLooper { manager().recurrentModel.first() })
        assertTrue(storage.hasRecurrent())

        onMainLooper { manager().deleteRecurrent() }
        assertFalse(storage.hasRecurrent())
        assertNull(database.child("recurrents").child("device-1").get().result.value)
    }
}
