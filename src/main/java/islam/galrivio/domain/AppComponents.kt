/*
 * Builds one instance of each feature entry point and exposes it as a read-only property typed by
 * its interface, so callers depend on the contract rather than the concrete route class. All of
 * them are created eagerly when AppComponents is constructed. Only the notification setting needs
 * the Context, which is passed through to it and not kept as a property here.
 */
package islam.galrivio.domain

import android.content.Context
import calendar.CalendarFeatureImpl
import app.contract.BaseContract
import feature.FastingTimeScheduleApi
import islam.galrivio.fastingtimeschedule.FastingTimeScheduleNavigation
import islam.galrivio.locationmap.LocationMapRoute
import islam.galrivio.manuallocationselection.ManualLocationSelectionRoute
import islam.galrivio.notificationsetting.NotificationSettingFeature
import islam.galrivio.prayertimeschedule.PrayerTimeScheduleDestination
import feature.LocationMapApi
import feature.ManualLocationSelectionApi
import app.notification.NotificationPermissionScreen
import feature.PrayerTimeScheduleApi

class AppComponents(context: Context) {

    /**
     * Properties are initialised top to bottom during construction, so the private init functions
     * below run before the constructor returns; each instance of AppComponents gets its own new
     * feature objects.
     */
    val calendarFeature: BaseContract = initCalendarFeature()
    val manualLocationSelection: ManualLocationSelectionApi = initManualLocationSelection()
    val locationFeature: LocationMapApi = initLocationFeature()
    val notificationSettingFeature: NotificationPermissionScreen = initNotificationSetting(context)
    val prayerTimeScheduleApi: PrayerTimeScheduleApi = PrayerTimeScheduleDestination()
    val fastingTimeScheduleApi: FastingTimeScheduleApi = FastingTimeScheduleNavigation()

    private fun initCalendarFeature(): BaseContract {
        return CalendarFeatureImpl()
    }

    private fun initLocationFeature(): LocationMapApi {
        return LocationMapRoute()
    }

    private fun initManualLocationSelection(): ManualLocationSelectionApi {
        return ManualLocationSelectionRoute()
    }

    private fun initNotificationSetting(context: Context): NotificationPermissionScreen {
        return NotificationSettingFeature(context)
    }

}
