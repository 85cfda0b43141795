/*
 * Reads on each call whether the app's notifications are enabled, through
 * NotificationManagerCompat, and also offers the negation.
 */
package payment

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationsUtil(private val context: Context) {

    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isNotificationDisabled(): Boolean = !isNotificationEnabled()
}
