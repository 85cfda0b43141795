/*
 * Routes one restart-callback type to many composables. Each RecomposeLambda holds two untyped
 * arguments, the caller's flags and a selector, and invoke casts the arguments to the types the
 * chosen function expects before calling it. Callers such as NotificationSettings store an
 * instance in a scope after drawing, and the scope later calls invoke with a composer and an int.
 * Most branches forward changedFlags and that int unchanged; selectors 2 and 4 call the composable
 * themselves with changedFlags OR-ed with 1 through e_2.Z. The arguments must be stored in the
 * order the selected branch reads them, or the casts fail.
 */
package app.dispatch

import C.v_2
import H3.t_2
import V.e_2
import V.o_2
import app.lambdas2.invokeShareSchedule
import app.ui.location.LocationActionLambda
import calendar.presentation.PagerActionHandler
import app.ui.cards.CardType
import components.Dimension
import address.Address
import islam.galrivio.appwidgets.presentation.selection.composeview.drawTimeCellLambda
import islam.galrivio.appwidgets.presentation.selection.composeview.widgetSelectionSuccessDialogContent
import islam.galrivio.fastingtimeschedule.presentation.FastingScheduleComposables
import islam.galrivio.fastingtimeschedule.presentation.FastingScheduleState
import islam.galrivio.fastingtimewidget.internal.drawWidgetScoped
import islam.galrivio.fastingtimewidget.internal.fastingTimeContent
import islam.galrivio.fastingtimewidget.internal.successStateContent
import islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel
import islam.galrivio.locationmap.presentation.composeview.locationButtonContainerContent
import islam.galrivio.locationmap.presentation.composeview.invokeDrawLocationTypeForeground
import islam.galrivio.locationmap.presentation.screen.locationmap.closeButtonContent
import islam.galrivio.manuallocationselection.presentation.mvi.ScreenState2
import islam.galrivio.manuallocationselection.presentation.ui.ManualLocationSelectionDialogs
import islam.galrivio.manuallocationselection.presentation.ui.invokeAddressItem
import islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel
import islam.galrivio.prayertimeschedule.presentation.ScheduleScreens
import islam.galrivio.prayertimewidget.internal.PrayerTimeContent
import islam.galrivio.prayertimewidget.internal.PrayerTimeWidget
import islam.galrivio.prayertimewidget.internal.mvi.PrayerTimeWidgetUiModel
import islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel
import islam.galrivio.presentation.mainactivity.MainActivity
import islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel
import islam.galrivio.presentation.screen.addingtimes.invokeGroupSettingsItem
import islam.galrivio.presentation.screen.donationsubscription.showSuccessContent
import islam.galrivio.presentation.screen.donationsubscription.showSuccessState
import islam.galrivio.presentation.screen.madhhabselection.ContentState
import islam.galrivio.presentation.screen.madhhabselection.invokeDrawContent
import islam.galrivio.presentation.screen.main.redrawWidget
import islam.galrivio.presentation.screen.notificationfeature.notifications.invokeNotificationsEnabledState
import islam.galrivio.presentation.screen.notificationfeature.notifications.invokeWarning
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.EnabledState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsSuccessState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.redrawScreenState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.composeview.drawSuccessStateRecomposed
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.ContentState2
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.notificationSoundsContent
import notificationtypes.NotificationTypeUi
import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult
import settings.menu.MenuItem2
import subscription.CancellationStatus
import java.time.YearMonth
import java.time.ZonedDateTime
import webview.renderWebScreen
import widgets.drawMethod

/**
 * Restart block shared by several composables; [selector] picks the composable to recompose
 * with [firstArg], [secondArg] and [changedFlags].
 */
class RecomposeLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val changedFlags: Int,
    val selector: Int,
) : (o_2, Int) -> Unit {

    // The list argument goes into secondArg, the other one into firstArg.
    constructor(items: List<*>, other: Any?, changedFlags: Int, selector: Int) :
        this(other, items, changedFlags, selector)

    /**
     * The suppression covers casts to generic and function types such as List<MenuItem2> and
     * (Any?) -> Unit; only the erased class is checked at the cast, so a list with wrong elements
     * fails later, at first use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: o_2, intValue: Int) {
        // Any selector outside 0 to 28, negative ones included, falls into the else branch and is
        // treated as notification sounds content.
        when (selector) {
            // Pairs with the instance stored by NotificationSettings, which passes its arguments
            // by name to the primary constructor so the view model stays in firstArg and the
            // MenuItem2 list in secondArg.
            0 -> {
                return recomposeNotificationSettings(
                    viewModel = firstArg as NotificationSettingViewModel,
                    settings = secondArg as List<MenuItem2>,
                    changed = this.changedFlags,
                    composer = composer,
                    changedInt = intValue
                )
            }

            // firstArg must be a t_2 and secondArg the url String; both int values are forwarded
            // unchanged to renderWebScreen.
            1 -> {
                return renderWebScreen(
                    webNavController = firstArg as t_2,
                    url = secondArg as String,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // Both arguments are PagerActionHandler, so a swapped order raises no cast error and
            // simply exchanges the two handlers; this branch builds the flags for PagerButtons
            // here from changedFlags alone.
            2 -> {
                Dimension.PagerButtons(
                    firstArg as PagerActionHandler,
                    secondArg as PagerActionHandler,
                    composer,
                    e_2.Z(this.changedFlags or 1)
                )
                return Unit
            }

            // secondArg is cast to List<Nothing>; the erased check only confirms a List, and its
            // element type is never verified.
            3 -> {
                return invokeShareSchedule(
                    firstArg as YearMonth,
                    secondArg as List<Nothing>,
                    this.changedFlags,
                    composer,
                    intValue
                )
            }

            // Like selector 2, SubtitleRow is called directly with flags built here from
            // changedFlags alone; firstArg must be a LocationActionLambda and secondArg a String.
            4 -> {
                Dimension.SubtitleRow(
                    firstArg as LocationActionLambda,
                    secondArg as String,
                    composer,
                    e_2.Z(this.changedFlags or 1)
                )
                return Unit
            }

            // Both arguments are Strings, so a swapped order passes both casts and draws the
            // values in each other's place.
            5 -> {
                return drawTimeCellLambda(
                    firstArg as String,
                    secondArg as String,
                    this.changedFlags,
                    composer,
                    intValue
                )
            }

            // firstArg must be a no-argument lambda, handed on as context, and secondArg a
            // drawMethod.
            6 -> {
                return widgetSelectionSuccessDialogContent(
                    context = firstArg as () -> Unit,
                    drawWidget = secondArg as drawMethod,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // firstArg is the YearMonth and secondArg the FastingScheduleState, both handed to
            // FastingScheduleComposables.recomposeFastingSchedule.
            7 -> {
                return FastingScheduleComposables.recomposeFastingSchedule(
                    firstArg as YearMonth,
                    secondArg as FastingScheduleState,
                    changedFlags,
                    composer,
                    intValue
                )
            }

            // firstArg is the FastingTimeViewModel and secondArg a t_2; selector 17 reads the same
            // shape with a PrayerTimesViewModel instead.
            8 -> {
                return drawWidgetScoped(
                    firstArg as FastingTimeViewModel,
                    secondArg as t_2,
                    this.changedFlags,
                    composer,
                    intValue
                )
            }

            // secondArg is cast to (Any?) -> Unit; the parameter type is erased, so a lambda
            // expecting a narrower argument passes here and fails only when called with something
            // else.
            9 -> {
                return successStateContent(
                    firstArg as TimesAndNextTimeResult,
                    secondArg as (Any?) -> Unit,
                    this.changedFlags,
                    composer,
                    intValue
                )
            }

            // Both arguments are ZonedDateTime, so currentTime and date would swap silently if
            // stored in the wrong order.
            10 -> {
                return fastingTimeContent(
                    currentTime = firstArg as ZonedDateTime,
                    date = secondArg as ZonedDateTime,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // secondArg must be an (o_2, Int) -> Unit lambda, the same shape RecomposeLambda
            // itself implements, so another RecomposeLambda instance would pass this cast.
            11 -> {
                return locationButtonContainerContent(
                    modifier = firstArg as v_2,
                    titleContent = secondArg as (o_2, Int) -> Unit,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue,
                )
            }

            // Both arguments are () -> Unit; their stored order alone decides which callback goes
            // first, and no cast can catch a swap.
            12 -> {
                return invokeDrawLocationTypeForeground(
                    firstArg as () -> Unit,
                    secondArg as () -> Unit,
                    changedFlags,
                    composer,
                    intValue
                )
            }

            // firstArg must be a v_2 modifier value and secondArg the close callback.
            13 -> {
                return closeButtonContent(
                    modifier = firstArg as v_2,
                    onCloseClick = secondArg as () -> Unit,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // The ScreenState2 sits in firstArg and a one-argument callback in secondArg, both
            // handed to ManualLocationSelectionDialogs.recomposeDialog.
            14 -> {
                return ManualLocationSelectionDialogs.recomposeDialog(
                    state = firstArg as ScreenState2,
                    context = secondArg as (Any?) -> Unit,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            15 -> {
                return invokeAddressItem(
                    address = firstArg as Address,
                    onClick = secondArg as () -> Unit,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // The list is read from secondArg and the String from firstArg, matching the secondary
            // constructor: RecomposeLambda(list, name, 0, 16) stores name in firstArg and list in
            // secondArg, exactly what this branch reads.
            16 -> {
                return ScheduleScreens.invokeNameOfPrayers(
                    timeTable = secondArg as List<Nothing>,
                    name = firstArg as String,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // Same argument shape as selector 8, a view model in firstArg and a t_2 in secondArg,
            // but the view model must be a PrayerTimesViewModel.
            17 -> {
                return PrayerTimeWidget.drawWidgetEntry(
                    firstArg as PrayerTimesViewModel,
                    secondArg as t_2,
                    changedFlags,
                    composer,
                    intValue
                )
            }

            18 -> {
                return PrayerTimeContent.DrawSuccessStateEntry(
                    state = firstArg as PrayerTimeWidgetUiModel,
                    context = secondArg as (Any?) -> Unit,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // firstArg must be the MainActivity instance and secondArg a String, both handed to
            // MainActivity.renderMainScreen.
            19 -> {
                return MainActivity.renderMainScreen(
                    firstArg as MainActivity,
                    secondArg as String,
                    changedFlags,
                    composer,
                    intValue
                )
            }

            // Like selector 16, the list comes from secondArg and the AddingTimesViewModel from
            // firstArg, so instances built through the secondary constructor fit this branch.
            20 -> {
                return invokeGroupSettingsItem(
                    settings = secondArg as List<Nothing>,
                    viewModel = firstArg as AddingTimesViewModel,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // Selectors 21 and 22 both take a t_2 first; 21 needs the narrower CancellationFailure
            // in secondArg, while 22 accepts any CancellationStatus, so a failure value passes
            // either cast.
            21 -> {
                return showSuccessState(
                    navController = firstArg as t_2,
                    failure = secondArg as CancellationStatus.CancellationFailure,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            22 -> {
                return showSuccessContent(
                    navController = firstArg as t_2,
                    status = secondArg as CancellationStatus,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue,
                )
            }

            // Selectors 23, 25, 27 and 28 share one shape, a state object in firstArg and a
            // one-argument callback in secondArg; only the state class differs.
            23 -> {
                return invokeDrawContent(
                    state = firstArg as ContentState,
                    context = secondArg as (Any?) -> Unit,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // Here the t_2 sits in secondArg, the reverse of selectors 21 and 22, and firstArg
            // holds the CardType.
            24 -> {
                return redrawWidget(
                    cardType = firstArg as CardType,
                    navController = secondArg as t_2,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            25 -> {
                return invokeNotificationsEnabledState(
                    state = firstArg as EnabledState,
                    context = secondArg as (Any?) -> Unit,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            // This is the reverse order from the neighbouring state branches: the callback is in
            // firstArg and the NotificationTypeUi in secondArg.
            26 -> {
                return invokeWarning(
                    context = firstArg as (Any?) -> Unit,
                    notificationType = secondArg as NotificationTypeUi,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue
                )
            }

            27 -> {
                return redrawScreenState(
                    state = firstArg as PrepareTimeParamsState,
                    context = secondArg as (Any?) -> Unit,
                    changed = this.changedFlags,
                    composer = composer,
                    `$changed` = intValue,
                )
            }

            // The state must be a PrepareTimeParamsSuccessState here, while selector 27 casts to
            // PrepareTimeParamsState.
            28 -> {
                return drawSuccessStateRecomposed(
                    state = firstArg as PrepareTimeParamsSuccessState,
                    context = secondArg as (Any?) -> Unit,
                    changed = changedFlags,
                    composer = composer,
                    `$changed` = intValue,
                )
            }

            else -> {
                // Reached by every unmatched selector, so a misnumbered instance fails here with a
                // ClassCastException unless its firstArg happens to be a ContentState2.
                return notificationSoundsContent(
                    firstArg as ContentState2,
                    secondArg as (Any?) -> Unit,
                    changedFlags,
                    composer,
                    intValue
                )
            }
        }
    }
}
