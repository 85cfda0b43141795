/*
 * Builds the success RemoteViews of the prayers-and-next-prayer widget in four sizes. Each size
 * object hands its own layout to one shared builder, which fills the prayer rows, the next
 * prayer's name, an optional countdown and an optional place row. The mini size passes no target
 * time, so its countdown is hidden; small, medium and large always pass one.
 */
package widgetstates

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import islam.galrivio.appwidgets.presentation.utils.LocationIconKt.getLocationIcon
import islam.galrivio.appwidgets.presentation.utils.getPrayerNameId
import islam.galrivio.appwidgets.presentation.utils.setPrayer
import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult

/**
 * Success views of the prayers-and-next-prayer widget: every time of [TimesAndNextTimeResult.azans]
 * (already filtered to the six shown), the next prayer's name, and where [targetTime] is given
 * a countdown toward it on the elapsed-realtime clock.
 */
private fun prayersAndNextTimeViews(
    context: Context,
    layoutId: Int,
    data: TimesAndNextTimeResult,
    targetTime: Long?
): RemoteViews = RemoteViews(context.packageName, layoutId).apply {
    // Each name is localised through the context's resources into the view that getPrayerNameId
    // picks for it; setPrayer then writes the time itself.
    data.azans.forEach { time ->
        setTextViewText(getPrayerNameId(time.name), time.name.localizedString(context.resources))
        setPrayer(time, context)
    }
    // The next prayer's localised name is substituted into the prayer_time_through string.
    setTextViewText(
        R.id.nextTimeName,
        context.getString(R.string.prayer_time_through, data.nextTime.name.localizedString(context.resources))
    )
    if (targetTime != null) {
        // With countDown set, the chronometer counts toward targetTime, which must be on the
        // elapsed-realtime clock that a chronometer base uses; the %s template shows the time
        // unchanged.
        setChronometer(R.id.nextTimeValue, targetTime, "%s", true)
        setChronometerCountDown(R.id.nextTimeValue, true)
    } else {
        // Without a target the value view is GONE, so it takes no space in the layout.
        setViewVisibility(R.id.nextTimeValue, View.GONE)
    }
    // The place row appears only when a place is known; its icon reflects
    // automaticUpdateLocations.
    if (data.place != null) {
        setViewVisibility(R.id.locationView, View.VISIBLE)
        setTextViewText(R.id.locationName, data.place)
        setImageViewResource(R.id.locationIcon, getLocationIcon(data.automaticUpdateLocations))
    } else {
        setViewVisibility(R.id.locationView, View.GONE)
    }
}

object MiniWidgetStates {
    fun prayerAndNextTimeMiniSuccessState(context: Context, data: TimesAndNextTimeResult): RemoteViews =
        prayersAndNextTimeViews(context, R.layout.widget_prayers_and_next_prayer_mini_success, data, null)
}

object SmallWidgetStates {
    fun prayerAndNextTimeSmallSuccessState(context: Context, data: TimesAndNextTimeResult, targetTime: Long): RemoteViews =
        prayersAndNextTimeViews(context, R.layout.widget_prayers_and_next_prayer_small_success, data, targetTime)
}

object MediumWidgetStates {
    fun prayerAndNextTimeMediumSuccessState(context: Context, data: TimesAndNextTimeResult, targetTime: Long): RemoteViews =
        prayersAndNextTimeViews(context, R.layout.widget_prayers_and_next_prayer_medium_success, data, targetTime)
}

object LargeWidgetStates {
    fun prayerAndNextTimeLargeSuccessState(context: Context, data: TimesAndNextTimeResult, targetTime: Long): RemoteViews =
        prayersAndNextTimeViews(context, R.layout.widget_prayers_and_next_prayer_large_success, data, targetTime)
}
