package islam.galrivio.presentation

import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * App as the Robolectric host starts it, with what a device has before Application.onCreate:
 * Firebase's init provider has run (Robolectric starts no content providers), the device has its
 * ANDROID_ID (Robolectric's has none) and the process has a default handler of uncaught exceptions
 * (the JVM has none, and Crashlytics, finding none to hand on to, would exit the test JVM). The
 * handler prints the exception, as the JVM does without one.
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
        FirebaseApp.initializeApp(this)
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
