/*
 * Logs an analytics event for an application named in a broadcast. For each extra holding a
 * ComponentName, the receiver looks up that package's label and sends it as the "Application"
 * property under the event name taken from the "EVENT_TYPE_KEY" extra.
 */
package islam.galrivio.data.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import islam.galrivio.analytics.Analytics2 as Analytics

class ApplicationSelectorReceiver : BroadcastReceiver() {
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getAppName(context: Context, intent: Intent, key: String): String {
        // The value under key must be a ComponentName. Any other type throws ClassCastException,
        // and a null value throws NullPointerException on the next line; onReceive catches both.
        val componentName = intent.extras!![key] as ComponentName?
        val packageManager = context.packageManager
        val info = packageManager
            .getApplicationInfo(componentName!!.packageName, PackageManager.GET_META_DATA)

        return packageManager.getApplicationLabel(info) as String
    }

    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.keySet()?.forEach {
            // Every key is tried, including the event-name keys themselves. Their string values
            // fail in getAppName and are skipped, so one event is logged per ComponentName extra
            // when an event name is present.
            try {
                val appName = getAppName(context = context, intent = intent, key = it)
                val action = intent.getStringExtra("EVENT_TYPE_KEY")
                val properties: String? = intent.getStringExtra("EVENT_PROPERTIES_KEY")
                if (action != null) {
                    Analytics.logEvent(action, mapOf("Application" to appName))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
