/*
 * Builds the compact next-prayer widget content: a localized label naming the next prayer and a
 * countdown chronometer anchored at the caller's base time.
 */
package app.widget2

import android.content.Context
import android.widget.RemoteViews
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

object NextPrayerCompactViews {
    fun nextPrayerCompactState(
        context: Context,
        data: TimesAndNextTimeResult,
        base: Long
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.widget_next_prayer_compact_success
        ).apply {
            // The prayer name is localized first and then substituted into the prayer_time_through
            // format string.
            setTextViewText(
                R.id.nextTimeName,
                context.getString(
                    R.string.prayer_time_through,
                    data.nextTime.name.localizedString(context.resources)
                )
            )
            // Shows the chronometer's own time text, and starts ticking so the widget needs no
            // per-second updates.
            setChronometer(R.id.nextTimeValue, base, "%s", true)
            // Counting down makes the chronometer show the time left until base rather than the
            // time elapsed since it.
            setChronometerCountDown(R.id.nextTimeValue, true)
        }
    }
}
