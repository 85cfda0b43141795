/*
 * Receiver for the prayers-and-next-prayer widget. It handles the broadcast the same way as
 * NextPrayerReceiver. When APPWIDGET_UPDATE arrives and prayer times load, it sets an alarm at
 * nextTime. A failed Result becomes null and is skipped.
 */
package islam.galrivio.appwidgets.data.receivers

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import islam.galrivio.appwidgets.presentation.utils.setAlarm
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidget
import ru.galrivio.prayertimes.api.PrayerTimeFacade

class PrayersAndNextPrayerReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = PrayersAndNextPrayerWidget()
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The action check is a plain string match, so only the standard widget-update broadcast
        // reschedules the alarm.
        if(intent.action == "android.appwidget.action.APPWIDGET_UPDATE") {
            val result = PrayerTimeFacade.getInstance().getTimesAndNextTime().getOrNull()
            if(result != null) {
                context.setAlarm(result.nextTime)
            }
        }
    }
}
