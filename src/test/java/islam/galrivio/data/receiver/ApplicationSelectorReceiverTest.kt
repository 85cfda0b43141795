/*
 * Checks that sharing text through ShareLauncher opens the system chooser with a callback
 * IntentSender. It also checks that this sender wraps a broadcast to ApplicationSelectorReceiver
 * carrying the analytics event name.
 */
package islam.galrivio.data.receiver

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import app.share.ShareAnalytics
import app.share.ShareLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationSelectorReceiverTest {

    @Test
    fun theChosenAppIsReportedToTheReceiverWithTheShareEvent() {
        val context = RuntimeEnvironment.getApplication()
        ShareLauncher(context).shareText("Salam", ShareAnalytics("Event share app select"))

        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(true, chooser.extras!!.keySet().any { chooser.extras!!.get(it) is IntentSender })
        // FLAG_NO_CREATE returns only a pending intent already registered for an equal receiver
        // intent with request code 0. So this finds the one the launcher made instead of creating
        // one.
        val pending = PendingIntent.getBroadcast(context, 0, Intent(context, ApplicationSelectorReceiver::class.java), PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_NO_CREATE)
        val saved = shadowOf(pending).savedIntent
        assertEquals("Event share app select", saved.getStringExtra("EVENT_TYPE_KEY"))
        // Resolves the saved intent against the manifest; exactly one match, this receiver, is
        // expected.
        val receivers = context.packageManager.queryBroadcastReceivers(saved, 0).map { it.activityInfo.name }
        assertEquals(listOf(ApplicationSelectorReceiver::class.java.name), receivers)
    }
}
