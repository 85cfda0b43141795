/*
 * Renders a home-screen prayer-times widget with Glance, drawing prebuilt RemoteViews layouts
 * instead of Glance composables. provideGlance reads the widget's exact dp size, maps it to a
 * WidgetSize bucket, logs analytics, and asks PrayerTimeFacade for today's times and the next one.
 * On success the azans are filtered and drawn by the size-specific success builder, with a
 * countdown target on the elapsedRealtime clock, and a tap runs the refresh callback. On failure
 * the size-specific loading layout shows localized prayer names with placeholder times, and a tap
 * opens the main activity.
 */
package islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer

import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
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
import islam.galrivio.appwidgets.presentation.utils.filterTimes
import islam.galrivio.appwidgets.presentation.utils.defaultTimes
import islam.galrivio.appwidgets.presentation.utils.getLoadingTimeText
import islam.galrivio.appwidgets.presentation.utils.getPrayerNameId
import islam.galrivio.appwidgets.presentation.utils.getPrayerTimeId
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidgetStateKt.getPrayerAndNextPrayerWidgetState
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.localizedString
import islam.galrivio.appwidgets.presentation.utils.RefreshTimesAndNextPrayerWidgetAction
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import widgetstates.LargeWidgetStates
import widgetstates.MediumWidgetStates
import widgetstates.MiniWidgetStates
import widgetstates.SmallWidgetStates
import widgettheme.WidgetTheme

class PrayersAndNextPrayerWidget : GlanceAppWidget() {
    companion object {
        /**
         * Preferences key in the widget's Glance state; provideGlance reads it as a string that is
         * null until something writes it.
         */
        const val WIDGET_UPDATE_ID = "prayers_and_next_prayer_widget_update_id"
    }

    @Composable
    internal fun DrawLoadingState(
        variant: WidgetSize,
        onClick: Action,
    ) {
        val context = LocalContext.current
        // The when is exhaustive over the sealed WidgetSize, so adding a size object requires a
        // new loading layout branch here.
        val layoutId = when (variant) {
            WidgetSize.MiniSize -> R.layout.widget_prayers_and_next_prayer_mini_loading
            WidgetSize.SmallSize -> R.layout.widget_prayers_and_next_prayer_small_loading
            WidgetSize.MediumSize -> R.layout.widget_prayers_and_next_prayer_medium_loading
            WidgetSize.LargeSize -> R.layout.widget_prayers_and_next_prayer_large_loading
        }
        val views = RemoteViews(context.packageName, layoutId)

        // Initialize all prayer names and times
        defaultTimes.forEach { timeName ->
            views.setTextViewText(
                getPrayerNameId(timeName),
                timeName.localizedString(context.resources)
            )
            // Only the time slots get placeholder text, so the layout still lists every prayer in
            // defaultTimes by its real localized name.
            views.setTextViewText(
                getPrayerTimeId(timeName),
                getLoadingTimeText()
            )
        }

        // The caller supplies the click action; provideGlance passes one that opens the main
        // activity.
        AndroidRemoteViews(
            views,
            GlanceModifier.fillMaxSize()
                .clickable(onClick = onClick)
        )
    }

    @Composable
    internal fun DrawSuccessState(
        data: TimesAndNextTimeResult,
        updateId: String?,
        variant: WidgetSize,
        currentState: Preferences
    ) {
        val context = LocalContext.current
        // Moves the next prayer onto the SystemClock.elapsedRealtime timeline, so the target stays
        // valid even if the wall clock changes later; e.g. elapsedRealtime 1_000_000 and the
        // prayer 90 minutes away gives diff 5_400_000 and targetTime 6_400_000.
        val baseTime = SystemClock.elapsedRealtime()
        // LocalDateTime.now() uses the system default zone, and diff is negative if the next time
        // has already passed.
        val diff = ChronoUnit.MILLIS.between(
            LocalDateTime.now(),
            data.nextTime.time.toLocalDateTime()
        )
        val targetTime = baseTime + diff

        val views =
            when (variant) {
                // Only the mini layout is built without targetTime; the other three sizes receive
                // the countdown target.
                WidgetSize.MiniSize -> {
                    MiniWidgetStates.prayerAndNextTimeMiniSuccessState(
                        context,
                        data
                    )
                }

                WidgetSize.SmallSize -> {
                    SmallWidgetStates.prayerAndNextTimeSmallSuccessState(
                        context,
                        data,
                        targetTime
                    )
                }

                WidgetSize.MediumSize -> {
                    MediumWidgetStates.prayerAndNextTimeMediumSuccessState(
                        context,
                        data,
                        targetTime
                    )
                }

                WidgetSize.LargeSize -> {
                    LargeWidgetStates.prayerAndNextTimeLargeSuccessState(
                        context,
                        data,
                        targetTime
                    )
                }
            }

        // Tapping a loaded widget runs RefreshTimesAndNextPrayerWidgetAction with no parameters
        // instead of opening the app.
        AndroidRemoteViews(
            views,
            GlanceModifier.fillMaxSize()
                .clickable(
                    onClick =
                        actionRunCallback<RefreshTimesAndNextPrayerWidgetAction>(
                            actionParametersOf(),
                        ),
                )
        )
    }


    /**
     * Recomposes on each Glance update, so the size bucket, analytics event and prayer data are
     * all recomputed from scratch every time.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val dpSize = LocalSize.current
            val preferences = currentState<Preferences>()
            val updateId = preferences[stringPreferencesKey(WIDGET_UPDATE_ID)]

            // Picks the WidgetSize bucket from the raw dp width and height reported for this
            // widget instance.
            val state = run {
                val width = dpSize.width
                val height = dpSize.height
                getPrayerAndNextPrayerWidgetState(
                    width.value,
                    height.value
                )
            }
            // Sizes are sent as whole dp, e.g. 310.6 becomes "311", and the state as its class
            // simple name such as "MediumSize".
            context.initAnalytics(
                "Medium",
                dpSize.width.value.roundToInt().toString(),
                dpSize.height.value.roundToInt().toString(),
                LocalContext.current.resources.configuration.orientation,
                state.javaClass.simpleName
            )

            GlanceTheme(colors = WidgetTheme.colors) {
                // The success and failure checks are independent, so the success branch draws data
                // and the failure branch draws the loading layout.
                PrayerTimeFacade.getInstance().getTimesAndNextTime().also {
                    if (it.isSuccess) {
                        val filteredResult =
                            it.getOrThrow()
                                .run { copy(azans = azans.filterTimes()) }
                        DrawSuccessState(
                            filteredResult,
                            updateId,
                            state, currentState<Preferences>()
                        )
                    }
                    if (it.exceptionOrNull() != null) {
                        // The loading layout doubles as the error view; the tap target names the
                        // main activity by class-name string, with no parameters.
                        DrawLoadingState(
                            state,
                            actionStartActivity(
                                componentName = ComponentName(
                                    context,
                                    "islam.galrivio.presentation.mainactivity.MainActivity"
                                ),
                                parameters = actionParametersOf()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Exact mode makes LocalSize report this widget's actual size, which the size buckets rely on.
     */
    override val sizeMode: SizeMode = SizeMode.Exact
}
