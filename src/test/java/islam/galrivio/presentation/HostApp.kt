package islam.galrivio.presentation

import android.provider.Settings
import com.google.firebase.FirebaseApp

/**
 * App as the Robolectric host starts it, with what a device has before Application.onCreate:
 * Firebase's init provider has run (Robolectric starts no content providers) and the device has
 * its ANDROID_ID (Robolectric's has none).
 */
internal class HostApp : App() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
