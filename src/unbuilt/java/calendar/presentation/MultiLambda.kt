/*
 * Stands in for many one-argument lambdas used as effect, list-building, callback and image-state
 * hooks. Kind selects the branch, the three captured fields supply its fixed inputs, and p1 is the
 * value the caller passes at invocation. Most branches cast the fields and p1 and hand them to one
 * helper, returning its result, while kind 0, kind 1 and the final branch hold their logic inline.
 * Casts are checked only at invocation, so a wrong kind for the captured values throws
 * ClassCastException then. Kinds outside 0 to 18 all reach the image-state branch.
 */
package calendar.presentation

import H3.t_2
import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.app.ActivityCompat
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import islam.galrivio.appwidgets.presentation.selection.composeview.drawTimesContent
import islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleState
import islam.galrivio.fastingtimeschedule.presentation.fastingScheduleItems
import islam.galrivio.fastingtimewidget.internal.createNewsEffect
import islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel
import islam.galrivio.languages.presentation.populateLanguageList
import islam.galrivio.languages.presentation.populateLanguageScreenList
import islam.galrivio.prayertimeschedule.presentation.addScheduleItems
import islam.galrivio.prayertimeschedule.presentation.drawWithContent
import islam.galrivio.prayertimewidget.internal.mvi.PrayerTimeWidgetViewModel
import islam.galrivio.prayertimewidget.internal.newsEffect
import islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionState
import islam.galrivio.presentation.screen.donationsubscription.buildLazyColumn
import islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionViewModel
import islam.galrivio.presentation.screen.madhhabselection.createNewsEffect
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.observeNewsEffect
import islam.galrivio.presentation.screen.prayertimes.PrayerTimesViewModel
import islam.galrivio.presentation.screen.prayertimes.newsEffectAdapter
import islam.galrivio.presentation.screen.settings.drawSettingsLazyContent
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel
import islam.galrivio.presentation.screen.widgets.stories.newsEffectLambda
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel
import islam.galrivio.specialdayswidget.presentation.observePostcardsDialog
import islam.galrivio.specialdayswidget.presentation.specialDayPostcardsListContent
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import languages.LanguageListState
import notifications.NotificationPermissionStatus
import permissions.MarkNotificationPermissionDenied
import permissions.MarkNotificationPermissionGranted
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import settings.NotificationPreferences
import time.TimeConverterImpl

class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Takes the t_2 in the second position but stores it as third, and stores the third argument
     * as second, so branches reading third get the t_2.
     */
    constructor(first: Any?, navController: t_2, second: Any?, kind: Int) : this(first, second, navController, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 is a DisposableEffect body: collection of the view model's news starts in
                // the given scope, and the returned onDispose cancels that job, so collection runs
                // only while the effect stays composed.
                val effectScope = p1 as DisposableEffectScope
                val scope = second as CoroutineScope
                val navController = third as t_2
                // Each news value goes through ObserveAndRefreshSuspend with the t_2, and launchIn
                // returns at once with the Job that is cancelled later.
                val job = (first as CalendarViewModel).news
                    .onEach(ObserveAndRefreshSuspend(navController, null))
                    .launchIn(scope)
                return effectScope.onDispose { job.cancel() }
            }
            1 -> {
                // Kind 1 handles a permission result, and p1 is the granted flag.
                val granted = p1 as Boolean
                val callback = first as (NotificationPermissionStatus) -> Unit
                val activity = second as Activity
                val preferences = third as NotificationPreferences
                if (granted) {
                    // runBlocking blocks the calling thread until the preference write finishes,
                    // so the write completes before the callback is told GRANTED.
                    runBlocking(block = MarkNotificationPermissionGranted(preferences, null))
                    callback(NotificationPermissionStatus.GRANTED)
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                    // This branch is reached when permission is denied but a rationale may still
                    // be shown, so the denial is recorded and reported as DENIED.
                    runBlocking(block = MarkNotificationPermissionDenied(preferences, null))
                    callback(NotificationPermissionStatus.DENIED)
                } else {
                    // Denied with no rationale to show is reported as DENIED_PERMANENTLY, and
                    // nothing is written to preferences on this path.
                    callback(NotificationPermissionStatus.DENIED_PERMANENTLY)
                }
                return Unit
            }
            // Kinds 2 to 18 only delegate: each casts first, second, third and p1 to the helper's
            // parameter types and returns whatever the helper returns.
            2 -> return drawTimesContent(
                first as TimesAndNextTimeResult, second as Context, third as TimeConverterImpl, p1 as E.u_2
            )
            3 -> return fastingScheduleItems(
                first as FastingTimeScheduleState, second as YearMonth, third as TimeConverterImpl, p1 as LazyListScope
            )
            // Kinds 4, 9, 11, 12, 13 and 15 share kind 0's shape: a ViewModel, a CoroutineScope,
            // the t_2, and the DisposableEffectScope passed as p1.
            4 -> return createNewsEffect(
                first as FastingTimeViewModel, second as CoroutineScope, third as t_2, p1 as DisposableEffectScope
            )
            // Kinds 5 and 6 take the same four inputs and differ only in the helper they call.
            5 -> return populateLanguageList(
                first as LanguageListState,
                second as CoroutineScope,
                third as (Any?, Any?) -> Unit,
                p1 as LazyListScope
            )
            6 -> return populateLanguageScreenList(
                first as LanguageListState,
                second as CoroutineScope,
                third as (Any?, Any?) -> Unit,
                p1 as LazyListScope
            )
            7 -> return addScheduleItems(
                first as List<*>, second as List<*>, third as D.F_2, p1 as LazyListScope
            )
            8 -> return drawWithContent(
                first as s0.c_2, second as CoroutineScope, third as (Any?) -> Unit, p1 as r0.c_2
            )
            9 -> return newsEffect(
                first as PrayerTimeWidgetViewModel, second as CoroutineScope, third as t_2, p1 as DisposableEffectScope
            )
            // Third is passed before second here, so the helper gets the state, then the t_2, then
            // the String.
            10 -> return buildLazyColumn(
                first as DonationSubscriptionState,
                third as t_2,
                second as String,
                p1 as LazyListScope
            )
            11 -> return createNewsEffect(
                first as MadhhabSelectionViewModel,
                second as CoroutineScope,
                third as t_2,
                p1 as DisposableEffectScope
            )
            12 -> return observeNewsEffect(
                first as PrepareTimeNotificationParamViewModel,
                second as CoroutineScope,
                third as t_2,
                p1 as DisposableEffectScope
            )
            13 -> return newsEffectAdapter(
                first as PrayerTimesViewModel,
                second as CoroutineScope,
                third as t_2,
                p1 as DisposableEffectScope
            )
            // As in kind 10, third comes before second, giving the list, then the t_2, then the
            // c.h_2 value.
            14 -> return drawSettingsLazyContent(
                first as List<*>,
                third as t_2,
                second as c.h_2,
                p1 as LazyListScope
            )
            15 -> return newsEffectLambda(
                first as StoriesViewModel, second as CoroutineScope, third as t_2, p1 as DisposableEffectScope
            )
            16 -> return specialDayPostcardsListContent(
                first as List<*>,
                second as String,
                third as (Any?) -> Unit,
                p1 as LazyListScope
            )
            // Unlike the other effect branches, third here is a MutableState rather than the t_2.
            17 -> return observePostcardsDialog(
                first as SpecialDayWidgetViewModel,
                second as CoroutineScope,
                third as MutableState<*>,
                p1 as DisposableEffectScope
            )
            // onPermissionsResult is called on the LocationFacadeImpl type with the instance
            // passed explicitly as first, and p1 is the map from permission name to granted flag.
            18 -> return LocationFacadeImpl.onPermissionsResult(
                first as LocationFacadeImpl,
                second as ComponentActivity,
                third as (Map<String, Boolean>) -> Unit,
                p1 as Map<String, Boolean>
            )
            else -> {
                // Replaces the painter of loading and error states with the given placeholder, fallback or error painter.
                var state = p1 as AsyncImagePainter.State
                // Loading takes the placeholder from first, and a null placeholder leaves the
                // incoming state untouched.
                if (state is AsyncImagePainter.State.Loading) {
                    val placeholder = first as Painter?
                    if (placeholder != null) {
                        state = AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    // The original result is kept, so only the painter changes.
                    val result = state.result
                    // Null request data picks the fallback in second, and any other throwable
                    // picks the error painter in third. For example, an Error caused by
                    // NullRequestDataException with a null fallback is returned as is.
                    if (result.throwable is NullRequestDataException) {
                        val fallback = second as Painter?
                        if (fallback != null) {
                            state = AsyncImagePainter.State.Error(fallback, result)
                        }
                    } else {
                        val error = third as Painter?
                        if (error != null) {
                            state = AsyncImagePainter.State.Error(error, result)
                        }
                    }
                }
                // Success and Empty states, and states whose replacement painter is null, come
                // back as the same object.
                return state
            }
        }
    }
}
