/*
 * Registers a bottom-sheet destination that shows the widget picker, and refreshes every placed
 * instance of the two Glance prayer widgets. A refresh first collects the glance IDs of both
 * widget classes. For each instance it writes a fresh random token into that widget's state under
 * a key specific to its type, then asks the widget to redraw. Only if at least one widget of
 * either type exists does it fetch the next prayer time and schedule an alarm for it. Each step
 * leaves a Crashlytics breadcrumb.
 */
package islam.galrivio.appwidgets.presentation

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.PaddingValues
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import islam.galrivio.appwidgets.presentation.selection.AppWidgetsPicker
import islam.galrivio.appwidgets.presentation.utils.setAlarm
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerWidget
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidget
import com.google.firebase.crashlytics.FirebaseCrashlytics as RemoteLogger
import app.navgraph.NavGraphRegistrar
import ru.galrivio.prayertimes.api.PrayerTimeFacade

class AppWidgetPickerNavGraph(
    val applicationContext: Context,
) : NavGraphRegistrar {
    /**
     * Navigating to this route opens the picker sheet.
     */
    override val route: String = "AppWidgetPickerRoute"

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        index: Int,
        paddingValues: PaddingValues,
    ) {
        // Registered as a bottom sheet, so the picker slides over the current destination. The
        // index and paddingValues arguments are not used here.
        navGraphBuilder.bottomSheet(route) {
            AppWidgetsPicker(
                navController = navController
            )
        }
    }

    /**
     * Delegates to the companion function, so the same refresh can also run with only a Context
     * and no instance of this class.
     */
    override suspend fun updateWidgets(reason: String) {
        update(applicationContext, reason)
    }

    companion object {
        /**
         * The reason is written both to Logcat and to Crashlytics. Widget state is updated before
         * any alarm is scheduled. With no widgets placed, the function only logs and returns.
         */
        suspend fun update(context: Context, reason: String) {
            Log.d("WIDGET_TAG", "update start $reason")

            RemoteLogger.getInstance().log(reason)
            // 2. Находим все экземпляры данного виджета
            val nextTimeWidgets = GlanceAppWidgetManager(context).getGlanceIds(NextPrayerWidget::class.java)
            RemoteLogger.getInstance().log("InvalidProtocolBufferException: nextTimeWidgets = «$nextTimeWidgets»")

            val prayersAndNextTimeWidgets = GlanceAppWidgetManager(context).getGlanceIds(PrayersAndNextPrayerWidget::class.java)
            RemoteLogger.getInstance().log("InvalidProtocolBufferException: prayersAndNextTimeWidgets = «$prayersAndNextTimeWidgets»")


            // 3. Обновляем состояние для каждого расположенного виджета
            nextTimeWidgets.forEach { glanceId ->
                RemoteLogger.getInstance().log("InvalidProtocolBufferException: nextTimeWidgets glanceId= «$glanceId»")
                // A new UUID makes the stored state differ on every call. For example, two calls
                // in a row still store two distinct values, so the widget sees changed state even
                // when the prayer times are the same.
                updateAppWidgetState(context, glanceId) { prefs ->
                    RemoteLogger.getInstance().log("InvalidProtocolBufferException: nextTimeWidgets prefs= «$prefs»")
                    // Устанавливаем уникальное значение ключа обновления.
                    prefs[stringPreferencesKey("next_prayer_widget_update_id")] = java.util.UUID.randomUUID().toString()
                    // Принудительно вызываем перерисовку для этого конкретного экземпляра виджета.
                    NextPrayerWidget().update(context, glanceId)
                }
            }
            RemoteLogger.getInstance().log("InvalidProtocolBufferException: nextTimeWidgets end»")

            // 3. Обновляем состояние для каждого расположенного виджета
            prayersAndNextTimeWidgets.forEach { glanceId ->
                RemoteLogger.getInstance().log("InvalidProtocolBufferException: prayersAndNextTimeWidgets glanceId= «$glanceId»")
                // Uses its own key, separate from the next-prayer widget's key, so the two widget
                // types keep their tokens apart.
                updateAppWidgetState(context, glanceId) { prefs ->
                    RemoteLogger.getInstance().log("InvalidProtocolBufferException: prayersAndNextTimeWidgets prefs= «$prefs»")
                    // Устанавливаем уникальное значение ключа обновления.
                    prefs[stringPreferencesKey("prayers_and_next_prayer_widget_update_id")] = java.util.UUID.randomUUID().toString()
                    // Принудительно вызываем перерисовку для этого конкретного экземпляра виджета.
                    PrayersAndNextPrayerWidget().update(context, glanceId)
                }
            }
            RemoteLogger.getInstance().log("InvalidProtocolBufferException: prayersAndNextTimeWidgets end»")

            // Skips the prayer-time lookup and the alarm entirely when no widget of either type is
            // placed.
            if(nextTimeWidgets.isNotEmpty() || prayersAndNextTimeWidgets.isNotEmpty()) {
                RemoteLogger.getInstance().log("InvalidProtocolBufferException: setAlarm")
                // getOrNull turns a failed Result into null. A failed lookup is then only logged,
                // and no alarm is set, while the widgets already refreshed above stay as they are.
                val result = PrayerTimeFacade.getInstance().getTimesAndNextTime().getOrNull()
                if (result != null) {
                    RemoteLogger.getInstance().log("InvalidProtocolBufferException: setAlarm result success «${result.nextTime.time}»")
                    // Schedules the alarm at the next prayer time through the shared setAlarm
                    // extension on Context.
                    context.setAlarm(result.nextTime)
                } else {
                    RemoteLogger.getInstance().log("InvalidProtocolBufferException: setAlarm result not success")
                }
            }

            Log.d("WIDGET_TAG", "update end")
        }
    }
}
