/*
 * Creates the small next-prayer widget success view. It follows the same steps as the other sizes:
 * it toggles the location row on place, then sets the localized next-prayer label and a
 * self-ticking countdown to base.
 */
package app.widget2

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import islam.islamapp.R
import islam.galrivio.appwidgets.presentation.utils.LocationIconKt.getLocationIcon
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

object NextPrayerSmallViews {
    fun nextPrayerSmallState(
        context: Context,
        data: TimesAndNextTimeResult,
        base: Long
    ): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.widget_next_prayer_small_success
        ).apply {
            // Only a non-null place makes the row visible and sets its text and icon.
            if (data.place != null) {
                setViewVisibility(
                    R.id.locationView,
                    View.VISIBLE
                )
                setTextViewText(
                    R.id.locationName,
                    data.place
                )
                setImageViewResource(
                    R.id.locationIcon,
                    getLocationIcon(data.automaticUpdateLocations)
                )
            } else {
                // Hiding the container hides the name and icon together, so neither needs
                // resetting.
                setViewVisibility(
                    R.id.locationView,
                    View.GONE
                )
            }
            setTextViewText(
                R.id.nextTimeName,
                context.getString(
                    R.string.prayer_time_through,
                    data.nextTime.name.localizedString(context.resources)
                )
            )
            // The chronometer runs on its own, so the remaining time updates without the widget
            // being redrawn.
            setChronometer(R.id.nextTimeValue, base, "%s", true)
            // Switches the display from elapsed time to time remaining until base.
            setChronometerCountDown(R.id.nextTimeValue, true)
        }
    }
}
