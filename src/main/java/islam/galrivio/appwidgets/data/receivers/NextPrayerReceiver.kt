/*
 * Receiver for the next-prayer widget. After Glance handles the broadcast, an APPWIDGET_UPDATE
 * fetches prayer times and schedules an alarm at the next prayer time. If the fetch fails, it
 * yields null and no alarm is set.
 */
package islam.galrivio.appwidgets.data.receivers

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import islam.galrivio.appwidgets.presentation.utils.setAlarm
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerWidget
import ru.galrivio.prayertimes.api.PrayerTimeFacade

class NextPrayerReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = NextPrayerWidget()
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Other actions still reach super.onReceive but schedule no alarm.
        if(intent.action == "android.appwidget.action.APPWIDGET_UPDATE") {
            val result = PrayerTimeFacade.getInstance().getTimesAndNextTime().getOrNull()
            if(result != null) {
                context.setAlarm(result.nextTime)
            }
        }
    }
}
