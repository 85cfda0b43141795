/*
 * Serializable, kept from shrinking, holding a notification type plus optional audio URI or id.
 */
package islam.prayertimes.notifications

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import oa.TimeNotificationType

@Keep
@Serializable
data class TimeNotificationParam(var type: TimeNotificationType, var audioUri:String?=null,var audioId: Int?=null)
