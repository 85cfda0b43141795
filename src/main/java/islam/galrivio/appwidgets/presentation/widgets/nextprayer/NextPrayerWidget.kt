/*
 * Renders a Glance home-screen widget that shows the next prayer, picking one of five size
 * variants from the widget's current size in dp. provideGlance reads the widget's Preferences
 * state, maps width and height to a WidgetSize, logs analytics, and then asks PrayerTimeFacade for
 * the prayer times. On success, the variant's RemoteViews builder draws the data with a target
 * time on the elapsedRealtime clock. On failure, a static loading layout is shown instead. Tapping
 * the loading view opens the main activity, while tapping the success view runs
 * RefreshNextPrayerWidgetAction.
 */
package islam.galrivio.appwidgets.presentation.widgets.nextprayer

import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.fillMaxSize
import islam.islamapp.R
import islam.galrivio.appwidgets.analytics.initAnalytics
import islam.galrivio.appwidgets.presentation.utils.RefreshNextPrayerWidgetAction
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import app.widget2.NextPrayerCompactViews.nextPrayerCompactState
import app.widget2.NextPrayerLargeViews.nextPrayerLargeState
import app.widget2.NextPrayerMediumViews.nextPrayerMediumState
import app.widget2.NextPrayerMiniViews.nextPrayerMiniState
import app.widget2.NextPrayerSmallViews.nextPrayerSmallState
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import androidx.glance.GlanceTheme
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerWidgetStateKt.getNextPrayerWidgetState
import widgettheme.WidgetTheme

class NextPrayerWidget : GlanceAppWidget() {

    companion object {
        /**
         * Name of the string Preferences key that provideGlance reads from the widget state; it is
         * null until something writes it.
         */
        const val WIDGET_UPDATE_ID = "next_prayer_widget_update_id"
    }

    /**
     * With Exact mode LocalSize is the widget's current size, so the variant follows resizing.
     */
    override val sizeMode: SizeMode
        get() = SizeMode.Exact

    @Composable
    fun DrawLoadingState(
        onClick: Action,
        variant: WidgetSize
    ) {
        // Because WidgetSize is sealed, this when is exhaustive, so adding a new size fails to
        // compile until a loading layout is mapped here.
        val layout = when (variant) {
            WidgetSize.CompactSize -> R.layout.widget_next_prayer_compact_loading
            WidgetSize.MiniSize -> R.layout.widget_next_prayer_mini_loading
            WidgetSize.SmallSize -> R.layout.widget_next_prayer_small_loading
            WidgetSize.MediumSize -> R.layout.widget_next_prayer_medium_loading
            WidgetSize.LargeSize -> R.layout.widget_next_prayer_large_loading
        }

        AndroidRemoteViews(
            remoteViews = RemoteViews(
                LocalContext.current.packageName,
                layout
            ),
            modifier = GlanceModifier
                .fillMaxSize()
                .clickable(onClick = onClick)
        )
    }

    @Composable
    fun DrawSuccessState(
        data: TimesAndNextTimeResult,
        updateId: String?,
        variant: WidgetSize,
        currentState: Preferences
    ) {
        val context = LocalContext.current

        // Next prayer time expressed on the elapsedRealtime clock
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Milliseconds from now until the next prayer, both in local time: at 12:00:00 with the
        // next prayer at 12:30:00, diff is 1,800,000, and with elapsedRealtime at 5,000,000 the
        // target timeAt becomes 6,800,000; if the prayer time has already passed, diff is
        // negative.
        val diff = ChronoUnit.MILLIS.between(
            LocalDateTime.now(),
            data.nextTime.time.toLocalDateTime()
        )
        val timeAt = elapsedRealtime + diff

        // Each builder receives the elapsedRealtime-based target, not a wall-clock time.
        val localRemoteViews: RemoteViews =
            when (variant) {
                WidgetSize.CompactSize -> {
                    nextPrayerCompactState(context, data, timeAt)
                }
                WidgetSize.MiniSize -> {
                    nextPrayerMiniState(context, data, timeAt)
                }
                WidgetSize.SmallSize -> {
                    nextPrayerSmallState(context, data, timeAt)
                }
                WidgetSize.MediumSize -> {
                    nextPrayerMediumState(context, data, timeAt)
                }
                WidgetSize.LargeSize -> {
                    nextPrayerLargeState(context, data, timeAt)
                }
            }
        AndroidRemoteViews(
            localRemoteViews,
            modifier = GlanceModifier
                .fillMaxSize()
                .clickable(
                    actionRunCallback<RefreshNextPrayerWidgetAction>(
                        actionParametersOf()
                    )
                )
        )
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val size = LocalSize.current
            val widthDp = size.width
            val heightDp = size.height

            val state = currentState<Preferences>()
            // Null when the key has never been written.
            val updateId = state[stringPreferencesKey(WIDGET_UPDATE_ID)]

            // Built on every composition, but used only by the failure branch.
            val openPendingIntent = actionStartActivity(
                ComponentName(
                    context,
                    "islam.galrivio.presentation.mainactivity.MainActivity"
                )
            )

            // getNextPrayerWidgetState turns the raw dp floats into the one WidgetSize used both
            // for analytics and for drawing.
            val variant = getNextPrayerWidgetState(widthDp.value, heightDp.value)

            // Runs on every composition, with the sizes rounded to whole dp (137.6 dp becomes
            // "138"); the variant is logged by its class simple name, such as "SmallSize", not by
            // its toString label.
            context.initAnalytics(
                "Small",
                widthDp.value.roundToInt().toString(),
                heightDp.value.roundToInt().toString(),
                LocalContext.current.resources.configuration.orientation,
                variant.javaClass.simpleName
            )

            GlanceTheme(WidgetTheme.colors) {
                // The facade is called inside composition, and its result alone picks the branch,
                // so any failure falls back to the loading layout.
                PrayerTimeFacade.getInstance().getTimesAndNextTime()
                    .onSuccess {
                        DrawSuccessState(it, updateId, variant, currentState<Preferences>())
                    }
                    .onFailure {
                        DrawLoadingState(openPendingIntent, variant)
                    }
            }
        }
    }
}
