/*
 * Checks that, with nothing fetched, Firebase Remote Config answers with the app's defaults: a
 * number, a count, a flag, and a mini-app list equal to the text of the services.json asset.
 */
package app.config

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    @Test
    fun offlineFirebaseAnswersWithTheDefaultsAndTheServicesAsset() {
        val context = RuntimeEnvironment.getApplication()
        // What FirebaseInitProvider does at a real start (Robolectric starts no providers): the
        // default app from the placeholder options of the values resources.
        FirebaseApp.initializeApp(context)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaultsSet = remoteConfig.setDefaultsAsync(RemoteConfigDefaults.remoteConfigDefaultParams(context))
        // Polls the Task every 10 ms until it completes; reads made before then would not see the
        // defaults.
        while (!defaultsSet.isComplete) Thread.sleep(10)

        // A delta of 0.0 requires the default to be exactly 10.
        assertEquals(10.0, remoteConfig.getDouble(RemoteConfigKey.DONATE_MINIMUM_LIMIT.value), 0.0)
        assertEquals(99L, remoteConfig.getLong(RemoteConfigKey.MIGRATE_START_SESSION_COUNT.value))
        assertFalse(remoteConfig.getBoolean(RemoteConfigKey.LOCATION_ANALYTICS_IS_ENABLED.value))
        val services = context.assets.open("services.json").bufferedReader().use { it.readText() }
        // The asset is read on its own here, so the default must be its whole text unchanged.
        assertEquals(services, remoteConfig.getString("daldeNix_v2"))
    }
}
