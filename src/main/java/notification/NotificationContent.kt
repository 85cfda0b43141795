package notification

import kotlin.reflect.KClass

/**
 * What a prayer-time notification opens when tapped: the app's activity class
 * (NotificationTimeHelper.setNotification builds the content intent from it).
 */
typealias NotificationContent = KClass<*>
