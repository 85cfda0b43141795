package app.widget2

import android.content.Context
import android.widget.RemoteViews
import app.resources2.WidgetIds
import app.resources2.WidgetLayouts
import app.resources2.WidgetStrings
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

object NextPrayerCompactViews {
    /**
     * Builds the compact success view. base is in the elapsed-realtime timebase, and the
     * chronometer counts down toward it.
     */
    fun nextPrayerCompactState(
        context: Context,
        data: TimesAndNextTimeResult,
        base: Long
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            WidgetLayouts.widget_next_prayer_compact_success
        ).apply {
            setTextViewText(
                WidgetIds.nextTimeName,
                context.getString(
                    WidgetStrings.prayer_time_through,
                    TimeNames.getName(context.resources, data.nextTime.name)
                )
            )
            // Shows hours, minutes and seconds, and starts ticking so the widget needs no
            // per-second updates.
            setChronometer(WidgetIds.nextTimeValue, base, "%tH:%tM:%tS", true)
            // Shows the time remaining until base rather than the time elapsed since it.
            setChronometerCountDown(WidgetIds.nextTimeValue, true)
        }
    }
}
