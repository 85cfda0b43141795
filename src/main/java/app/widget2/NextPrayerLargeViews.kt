package app.widget2

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.resources2.WidgetIds
import app.resources2.WidgetLayouts
import app.resources2.WidgetStrings
import islam.galrivio.appwidgets.presentation.utils.getLocationIcon
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

object NextPrayerLargeViews {
    /**
     * Builds the large success view. base is in the elapsed-realtime timebase, and the chronometer
     * counts down toward it.
     */
    fun nextPrayerLargeState(
        context: Context,
        data: TimesAndNextTimeResult,
        base: Long
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            WidgetLayouts.widget_next_prayer_large_success
        ).apply {
            // The whole location block is hidden when no place is known, so no empty label or icon
            // is shown.
            if (data.place != null) {
                setViewVisibility(
                    WidgetIds.locationView,
                    View.VISIBLE
                )
                setTextViewText(
                    WidgetIds.locationName,
                    data.place
                )
                setImageViewResource(
                    WidgetIds.locationIcon,
                    data.automaticUpdateLocations.getLocationIcon()
                )
            } else {
                // GONE also frees the block's space in the layout.
                setViewVisibility(
                    WidgetIds.locationView,
                    View.GONE
                )
            }
            setTextViewText(
                WidgetIds.nextTimeName,
                context.getString(
                    WidgetStrings.prayer_time_through,
                    TimeNames.getName(context.resources, data.nextTime.name)
                )
            )
            // Starts ticking so the widget needs no per-second updates, and counts down toward
            // base.
            setChronometer(WidgetIds.nextTimeValue, base, "%tH:%tM:%tS", true)
            setChronometerCountDown(WidgetIds.nextTimeValue, true)
        }
    }
}
