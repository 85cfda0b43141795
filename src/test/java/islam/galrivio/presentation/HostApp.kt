package islam.galrivio.presentation

import android.content.ComponentName
import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * App as the Robolectric host starts it, with what a device has before Application.onCreate:
 * Firebase's init provider and androidx.startup's (it initializes WorkManager) have run (Robolectric
 * starts no content providers), the device has its ANDROID_ID (Robolectric's has none), the app's
 * ApplicationInfo names its process (Robolectric's names none, and WorkManager, taking the app for a
 * secondary process, would run no work) and the process has a default handler of uncaught
 * exceptions (the JVM has none, and Crashlytics, finding none to hand on to, would exit the test
 * JVM). The handler prints the exception, as the JVM does without one.
 */
internal class HostApp : App() {
    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                System.err.println("Exception in thread \"${thread.name}\"")
                throwable.printStackTrace()
            }
        }
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        applicationInfo.processName = packageName
        FirebaseApp.initializeApp(this)
        // A device runs each start in a new process; Robolectric keeps the statics of the test before, so
        // forget the startup components and WorkManager that it made for that test's app.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
        super.onCreate()
        // App sets its remote-config defaults asynchronously, replacing any set before them: let
        // them land, so that a test's own defaults set afterwards stay.
        val config = FirebaseRemoteConfig.getInstance()
        val until = System.currentTimeMillis() + 5_000
        while ("migrate_start_session_count" !in config.getKeysByPrefix("") && System.currentTimeMillis() < until) {
            Thread.sleep(5)
        }
    }
}
