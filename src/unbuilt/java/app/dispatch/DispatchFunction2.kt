/*
 * Adapts two-argument calls to a set of rendering functions. Each instance stores three captured
 * values, an integer and a kind. invoke casts the first call argument to V.o_2 and the second to
 * Int, then the kind picks the target and the casts for the stored values. Secondary constructors
 * take the same values in other orders and place them into the fixed fields, so each branch knows
 * which field holds what. Most branches forward the stored integer and the call's integer
 * unchanged and return the target's result, while kinds 1 to 3 pass a derived integer and return
 * Unit.
 */
package app.dispatch

import cells.RowCell
import compass.CompassData
import components.NameRow
import icontype.IconType
import islam.galrivio.appwidgets.presentation.selection.composeview.WidgetSelectionList
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerState
import islam.galrivio.appwidgets.presentation.widgets.nextprayer.NextPrayerWidget
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerState
import islam.galrivio.appwidgets.presentation.widgets.prayersandnextprayer.PrayersAndNextPrayerWidget
import islam.galrivio.notificationsetting.presentation.NotificationSettingList
import islam.galrivio.notificationsetting.presentation.NotificationSettingScreen
import islam.galrivio.notificationsetting.presentation.NotificationSettingState
import islam.galrivio.presentation.navigation.AppNavHost
import islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionScreen
import islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionState
import islam.galrivio.presentation.screen.donationsubscription.view.DonationViews
import islam.galrivio.presentation.screen.main.MainScreen
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.TimeParamRow
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeScreen
import islam.galrivio.presentation.screen.settings.SettingsScreen
import islam.galrivio.presentation.screen.widgets.banner.BannerWidget
import islam.galrivio.presentation.screen.widgets.banner.composeview.BannerCard
import islam.galrivio.presentation.screen.widgets.banner.mvi.BannerState
import islam.galrivio.presentation.screen.widgets.stories.StoriesWidget
import islam.galrivio.presentation.screen.widgets.stories.composeview.StoryCard
import islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesState
import islam.galrivio.qibla.presentation.QiblaState
import islam.galrivio.qibla.presentation.state.QiblaStateView
import islam.galrivio.specialdayswidget.presentation.SpecialDaysContent
import islam.galrivio.specialdayswidget.presentation.SpecialDaysWidget
import webview.WebScreen
import java.time.LocalDateTime
import java.time.chrono.HijrahDate
import promo.BannerData
import promo.DonationData
import ratingbar.RatingBarView
import routes.AppRoute
import ru.galrivio.location.internal.LocationFacadeImpl
import ru.galrivio.prayertimes.api.models.PrepareNotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames
import calendar2.SpecialDay
import story.StoryItem
import subscription.SubscriptionState

/**
 * The three value fields are untyped so one class can serve every kind. Their real types are fixed
 * only by the casts in the branch matching kind, so a constructor call that disagrees with its
 * kind fails with ClassCastException when invoked, not when constructed.
 */
class DispatchFunction2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the String last among the three values: (a, b, "x", n, k) stores first = "x", second =
     * a and third = b. Because of the String parameter type, Kotlin overload resolution picks this
     * over the all-Any? primary when that argument is statically a String.
     */
    constructor(second: Any?, third: Any?, first: String, fourth: Int, kind: Int) :
        this(first, second, third, fourth, kind)

    /**
     * Same rearrangement with the String in the middle: (a, "x", b, n, k) stores first = "x",
     * second = a and third = b.
     */
    constructor(second: Any?, first: String, third: Any?, fourth: Int, kind: Int) :
        this(first, second, third, fourth, kind)

    /**
     * Takes two functions and swaps them by position: a call (f, g, h, n, k) stores third = g and
     * second = h. Branches 18, 20 and 25 read third before second, which undoes the swap so g and
     * h reach the target in the order they were passed.
     */
    constructor(first: Any?, third: () -> Any?, second: () -> Any?, fourth: Int, kind: Int) :
        this(first, second as Any?, third as Any?, fourth, kind)

    /**
     * Both arguments are cast on every call, so a non-Int second argument fails even for kinds 1
     * to 3, which never use it.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as V.o_2
        val changed = changedArg as Int
        // Kinds 0 to 25 each have a branch, and any other value falls through to the permission
        // content at the end.
        when (kind) {
            0 -> {
                return InfoPrompt.Content(
                    first as String,
                    second as String,
                    third as () -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }

            // Kinds 1 to 3 ignore the call's integer and pass V.e_2.Z(fourth or 1) instead. The or
            // sets the lowest bit of the stored integer, so 4 becomes 5 while 5 stays 5.
            1 -> {
                NameRow.NameRow(
                    second as i0.o_2,
                    first as String,
                    third as () -> Any?,
                    composer,
                    V.e_2.Z(fourth or 1)
                )
                return Unit
            }

            2 -> {
                RowCell.RowCellStartIcon(
                    first as i1.o_2,
                    second as IconType,
                    third as i1.h_2,
                    composer,
                    V.e_2.Z(fourth or 1)
                )
                return Unit
            }

            3 -> {
                RatingBarView.RatingBar(
                    first as i0.o_2,
                    second as V.d0_2,
                    third as RatingHandler,
                    composer,
                    V.e_2.Z(fourth or 1)
                )
                return Unit
            }

            // This List cast, like those in kinds 8, 16 and 23, checks only that the value is a
            // List, because element types are erased at run time.
            4 -> {
                return WidgetSelectionList.WidgetList(
                    first as C.D_2,
                    second as List<*>,
                    third as G.G_2,
                    fourth,
                    composer,
                    changed
                )
            }

            5 -> {
                return NextPrayerWidget.Content(
                    first as NextPrayerWidget,
                    second as h2.a_2,
                    third as NextPrayerState,
                    fourth,
                    composer,
                    changed
                )
            }

            6 -> {
                return PrayersAndNextPrayerWidget.Content(
                    first as PrayersAndNextPrayerWidget,
                    second as PrayersAndNextPrayerState,
                    third as h2.a_2,
                    fourth,
                    composer,
                    changed
                )
            }

            7 -> {
                return NotificationSettingScreen.Content(
                    first as (Any?) -> Any?,
                    second as tb.f_2,
                    third as tb.f_2,
                    fourth,
                    composer,
                    changed
                )
            }

            8 -> {
                return NotificationSettingList.Content(
                    first as H3.t_2,
                    second as NotificationSettingState,
                    third as List<*>,
                    fourth,
                    composer,
                    changed
                )
            }

            9 -> {
                return AppNavHost.AppNavHost(
                    first as H3.J_2,
                    second as AppRoute,
                    third as V.Z_2<*>,
                    fourth,
                    composer,
                    changed
                )
            }

            10 -> {
                return DonationSubscriptionScreen.Content(
                    first as H3.t_2,
                    second as DonationSubscriptionState,
                    third as SubscriptionState.Plan,
                    fourth,
                    composer,
                    changed
                )
            }

            // Kinds 11, 12, 13 and 23 hand the fields over out of storage order. In each of them
            // the String is the one kept in first, which is the field the String-taking
            // constructors fill.
            11 -> {
                return DonationViews.DateRow(
                    second as H3.t_2,
                    first as String,
                    third as LocalDateTime,
                    fourth,
                    composer,
                    changed
                )
            }

            12 -> {
                return DonationViews.DonationCard(
                    second as DonationData,
                    third as H3.t_2,
                    first as String,
                    fourth,
                    composer,
                    changed
                )
            }

            13 -> {
                return MainScreen.Content(
                    second as H3.t_2,
                    third as Boolean,
                    first as String,
                    fourth,
                    composer,
                    changed
                )
            }

            14 -> {
                return TimeParamRow.TimeParamRow(
                    first as PrepareNotificationParam,
                    second as TimeNames,
                    third as (Any?) -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }

            15 -> {
                return WelcomeScreen.Header(
                    first as i1.o_2,
                    second as i1.h_2,
                    third as i1.h_2,
                    fourth,
                    composer,
                    changed
                )
            }

            16 -> {
                return SettingsScreen.Content(
                    first as List<*>,
                    second as H3.t_2,
                    third as c.h_2,
                    fourth,
                    composer,
                    changed
                )
            }

            17 -> {
                return BannerWidget.BannerWidget(
                    first as BannerState,
                    second as H3.t_2,
                    third as tb.f_2,
                    fourth,
                    composer,
                    changed
                )
            }

            // Reads third ahead of second, mirroring the swap made by the constructor that takes
            // two functions.
            18 -> {
                return BannerCard.BannerCard(
                    first as BannerData,
                    third as () -> Any?,
                    second as () -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }

            19 -> {
                return StoriesWidget.StoriesWidget(
                    first as StoriesState,
                    second as H3.t_2,
                    third as tb.f_2,
                    fourth,
                    composer,
                    changed
                )
            }

            20 -> {
                return StoryCard.StoryCard(
                    first as StoryItem,
                    third as () -> Any?,
                    second as () -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }

            21 -> {
                return QiblaStateView.Content(
                    first as C.v_2,
                    second as QiblaState,
                    third as CompassData,
                    fourth,
                    composer,
                    changed
                )
            }

            22 -> {
                return SpecialDaysContent.Header(
                    first as String,
                    second as String,
                    third as (Any?) -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }

            23 -> {
                return SpecialDaysContent.DayList(
                    second as List<*>,
                    first as String,
                    third as (Any?) -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }

            24 -> {
                return SpecialDaysWidget.DayCell(
                    first as C.k0_2,
                    second as HijrahDate,
                    third as SpecialDay,
                    fourth,
                    composer,
                    changed
                )
            }

            25 -> {
                return WebScreen.WebScreen(
                    first as String,
                    third as () -> Any?,
                    second as () -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }

            else -> {
                // An unlisted kind is not rejected. It is treated as this case and succeeds only
                // if first holds a LocationFacadeImpl and the other casts also hold.
                return LocationFacadeImpl.PermissionContent(
                    first as LocationFacadeImpl,
                    second as androidx.activity.l_2,
                    third as (Any?) -> Any?,
                    fourth,
                    composer,
                    changed
                )
            }
        }
    }
}
