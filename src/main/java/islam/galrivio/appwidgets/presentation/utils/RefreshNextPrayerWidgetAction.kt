/*
 * Handles a click on the next-prayer widget. It writes a fresh random id into the widget's Glance
 * state, redraws the widget, then loads the prayer times. If loading succeeds, it schedules the
 * alarm for the next prayer.
 */
package islam.galrivio.appwidgets.presentation.utils

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerWidget
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import java.util.UUID

class RefreshNextPrayerWidgetAction(

) : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {

        Log.d("WIDGET_TAG", "Pressed on next prayer widget")
        // A new UUID on every click makes the stored state change even when the times did not.
        updateAppWidgetState(context, glanceId) {
            it[stringPreferencesKey("next_prayer_widget_update_id")] = UUID.randomUUID().toString()
        }
        NextPrayerWidget().update(context, glanceId)

        // When loading fails, getOrNull gives null, setAlarm is skipped, and any alarm set earlier
        // is left unchanged.
        val data = PrayerTimeFacade.getInstance().getTimesAndNextTime().getOrNull()
        if (data != null) {
            context.setAlarm(data.nextTime)
        }
    }
}
