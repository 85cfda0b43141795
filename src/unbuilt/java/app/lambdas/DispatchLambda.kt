/*
 * One-argument callback whose id selects one of twenty branches. Each branch casts the captured
 * first and second, and the input, to its own types. Ids 1 to 4 run inline: adding a pager item,
 * submitting a rating with the entered text, clearing focus and hiding the keyboard, and
 * registering a widget pin receiver. Most other ids forward the three values to a named function.
 * Any id outside 0 to 18 reaches the LocationFacadeImpl.onActivityResult branch, and a value of
 * the wrong class throws ClassCastException.
 */
package app.lambdas

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import islam.galrivio.appwidgets.presentation.selection.WidgetSelectionModel
import islam.galrivio.appwidgets.presentation.selection.composeview.composeDrawTimesGrid
import islam.galrivio.appwidgets.presentation.selection.onWidgetAddResult
import islam.galrivio.locationmap.presentation.screen.locationmap.setupMapView
import islam.galrivio.notificationsetting.presentation.NotificationSettingHandler
import islam.galrivio.notificationsetting.presentation.buildSettingsList
import islam.galrivio.notificationsetting.presentation.onStateAction
import islam.galrivio.prayertimeschedule.presentation.setFinalWidth
import islam.galrivio.presentation.screen.addingtimes.AddingTimesScreenState
import islam.galrivio.presentation.screen.addingtimes.invokeScreenLazyColumn
import islam.galrivio.presentation.screen.addingtimes.onCheckedChange
import islam.galrivio.presentation.screen.notificationfeature.notifications.invokeLazyColumnContent
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationScreenState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareAlarmTimeFeatureState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.composeview.buildLazyColumnContent
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsScreenState
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.populateTimeParamsList
import islam.galrivio.presentation.screen.onboarding.location.OnboardingLocationModel
import islam.galrivio.presentation.screen.onboarding.location.onLocationToggleChanged
import islam.galrivio.presentation.screen.payment.view.onKeyboardDone
import kotlinx.coroutines.CoroutineScope
import pager.PageItemContent
import pager.PagerScreenData
import pinwidget.PinWidgetReceiver
import ratingevents.RatingSubmitted
import ratingui.RatingEventHandler
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.location.internal.data.utils.completeWithNull
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import settings.SettingState

class DispatchLambda(
    val first: Any?,
    val id: Int,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * For the function-type casts, parameter and return types are not checked at the cast. A
     * lambda of the wrong shape passes the cast and fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (id) {
        // The arguments go to completeWithNull unchanged, in the order first, second, input.
        0 -> completeWithNull(
            first as kotlin.jvm.internal.u_2, second as (Any?) -> Any?, input as v5.f_2,
        )
        1 -> {
            input as LazyListScope
            val pagerState = first as PagerState
            val data = second as PagerScreenData
            // Adds one item to the list scope. Its content is a PageItemContent (variant 0) over
            // pagerState and data, keyed 152122872; the branch then returns Unit.
            input.item(content = d0.a_2(152122872, PageItemContent(pagerState, 0, data), true))
            Unit
        }
        2 -> {
            val text = input as String
            val onEvent = first as RatingEventHandler
            val ratingState = second as V.d0_2
            // ratingState.g() is read when the text arrives, so the event pairs that text with the
            // rating current at that moment.
            onEvent.invoke(RatingSubmitted(ratingState.g(), text))
            Unit
        }
        3 -> run {
            input as KeyboardActionScope
            // Focus is cleared first. A null keyboard controller skips only the hide.
            Unit.also {
                (first as FocusManager).clearFocus()
                (second as SoftwareKeyboardController?)?.hide()
            }
        }
        4 -> {
            input as DisposableEffectScope
            val context = first as Context
            val widgetState = second as V.Z_2
            val filter = IntentFilter("ACTION_SUCCESS_PIN_WIDGET")
            // The receiver is registered as soon as this branch runs. The C.s0_2 built from
            // context, 8 and receiver is the value this branch returns to the effect.
            val receiver = PinWidgetReceiver(2, widgetState)
            // API 33 and later use the three-argument overload with a flags value; older versions
            // use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 33) {
                // 2 is Context.RECEIVER_EXPORTED
                context.registerReceiver(receiver, filter, 2)
            } else {
                context.registerReceiver(receiver, filter)
            }
            C.s0_2(context, 8, receiver)
        }
        // Ids 5 to 14, and 16 to 18, call a top-level function with first, second and input in
        // that order.
        5 -> onWidgetAddResult(first as WidgetSelectionModel, second as V.Z_2, input as Intent)
        6 -> composeDrawTimesGrid(first as List<*>, second as Context, input as E.u_2)
        7 -> setupMapView(first as xc.d_2, second as Context, input as yc.k_2)
        8 -> onStateAction(first as CoroutineScope, second as Hb.T_2, input as SettingState)
        // Ids 9, 11, 13, 14 and 16 each take a LazyListScope input and pass it last to a
        // list-building function.
        9 -> buildSettingsList(
            first as NotificationSettingHandler, second as List<*>, input as LazyListScope,
        )
        10 -> setFinalWidth(first as V.Z_2, second as Density, input as F0.r_2)
        11 -> invokeScreenLazyColumn(
            first as List<*>, second as AddingTimesScreenState, input as LazyListScope,
        )
        // Ids 12 and 17 take a Boolean input; id 12 passes second as a zero-argument function.
        12 -> onCheckedChange(
            first as V.Z_2, second as () -> Any?, input as Boolean,
        )
        13 -> invokeLazyColumnContent(
            first as NotificationScreenState, second as (Any?) -> Any?, input as LazyListScope,
        )
        14 -> buildLazyColumnContent(
            first as PrepareAlarmTimeFeatureState,
            second as (Any?) -> Any?,
            input as LazyListScope,
        )
        // Id 15 calls a method on first rather than a top-level function, passing second and
        // input.
        15 -> (first as NotificationSoundsViewModel).onPlayStatus(
            second as NotificationSound, input as NotificationSoundPlayStatus,
        )
        16 -> populateTimeParamsList(
            first as TimeParamsScreenState,
            second as (Any?) -> Any?,
            input as LazyListScope,
        )
        17 -> onLocationToggleChanged(
            first as OnboardingLocationModel, second as LocationFacadeApi, input as Boolean,
        )
        // Ids 3 and 18 both accept a KeyboardActionScope; id 18 hands the focus manager and a
        // W0.w_2 to onKeyboardDone instead of acting inline.
        18 -> onKeyboardDone(first as FocusManager, second as W0.w_2, input as KeyboardActionScope)
        else -> (first as LocationFacadeImpl).onActivityResult(second as (Any?) -> Any?, input as e.b_2)
    }
}
