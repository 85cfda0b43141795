/*
 * Handles a click on the widget that shows all prayer times and the next prayer. It stores a new
 * random id under its own state key, redraws that widget instance, and then reschedules the update
 * alarm from freshly loaded times.
 */
package islam.galrivio.appwidgets.presentation.utils

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidget
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import java.util.UUID

class RefreshTimesAndNextPrayerWidgetAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        Log.d("WIDGET_TAG", "Pressed on times and next prayer widget")

        // The key differs from the next-prayer widget's key, so each widget type's state is
        // separate.
        updateAppWidgetState(context, glanceId) {
            it[stringPreferencesKey("prayers_and_next_prayer_widget_update_id")] = UUID.randomUUID().toString()
        }
        // The redraw happens before the load below, so a slow or failed load does not delay the
        // screen update.
        PrayersAndNextPrayerWidget().update(context, glanceId)

        // The alarm is set only on success; a null result keeps whatever alarm was already
        // scheduled.
        val data = PrayerTimeFacade.getInstance().getTimesAndNextTime().getOrNull()
        if (data != null) {
            context.setAlarm(data.nextTime)
        }
    }
}
