/*
 * Checks that AppPreferences reads a flag that was never written as false, and that an observer on
 * a second instance sees the write made through the first.
 */
package preferences

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.PreferenceKeys

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun flagReadsFalseUntilPutAndObserversSeeTheChange() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val writer = AppPreferences(context)
        // The store is cleared first, so a value left by another test cannot make the first read
        // true.
        writer.dataStore.edit { it.clear() }
        val key = PreferenceKeys.IS_ONBOARDING_FINISH
        assertFalse(writer.observe(key).first())

        // A second instance works on the same store, so it sees what the first one writes.
        val seen = mutableListOf<Boolean>()
        // This runs on runBlocking's single thread and progresses only while the test suspends in
        // delay.
        val observer = launch { AppPreferences(context).observe(key).collect { seen += it } }
        // The test waits for the initial false before writing, so that pre-write value is the
        // first one seen.
        withTimeout(5_000) { while (seen.isEmpty()) delay(10) }
        writer.put(key, true)
        // It then waits for the second emission that the write causes, for up to 5 s.
        withTimeout(5_000) { while (seen.size < 2) delay(10) }
        observer.cancel()
        assertEquals(listOf(false, true), seen)
        // A fresh instance reads true, so the value was kept in the shared store.
        assertEquals(true, AppPreferences(context).observe(key).first())
    }
}
