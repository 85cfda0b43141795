/*
 * Packs zero-argument callbacks into one class. Each instance captures two values and a kind, and
 * invoke casts both by kind and either calls a captured function directly or passes the pair to a
 * screen or service handler. Kinds 1 to 3 read a mutable holder when the thunk runs, not when it
 * was built, so they always send the current value. The last branch decodes an image drawable and
 * closes what it opened even when decoding throws.
 */
package app.dispatch

import android.content.Context
import android.graphics.ImageDecoder
import android.os.Bundle
import callbacks.ValueCallback
import islam.galrivio.languages.presentation.composeview.LanguageList
import islam.galrivio.locationmap.LocationMapGraph
import islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapArgs
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeItem
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeScreen
import islam.galrivio.prayertimeschedule.presentation.ScheduleScreen
import islam.galrivio.presentation.screen.addingtimes.AddingTimesScreen
import islam.galrivio.presentation.screen.addingtimes.AddingTimesState
import islam.galrivio.presentation.screen.donationsubscription.view.DonationViews
import islam.galrivio.presentation.screen.madhhabselection.MadhhabItem
import islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionScreen
import islam.galrivio.presentation.screen.notificationfeature.notifications.NotificationsScreen
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.SoundsList
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.SoundsScreen
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.TimeParamsView
import islam.galrivio.presentation.screen.onboarding.notifications.OnboardingNotifications
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeScreen
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeState
import islam.galrivio.presentation.screen.payment.PaymentScreen
import islam.galrivio.presentation.screen.prayertimes.PrayerTimeItem
import islam.galrivio.presentation.screen.prayertimes.PrayerTimesScreen
import islam.galrivio.presentation.screen.widgets.banner.BannerWidget
import islam.galrivio.presentation.screen.widgets.stories.StoriesWidget
import islam.galrivio.specialdayswidget.presentation.SpecialDaysWidget
import java.util.Locale
import kotlin.jvm.internal.Ref
import language.LanguageItem
import notification.NotificationEntry
import notification.NotificationOption
import promo.BannerData
import rating.RatingSelected
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.internal.data.service.NotificationShowService
import sound.SoundItem
import story.StoryItem

class DispatchThunk(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function0<Any?> {

    /**
     * Fixes kind 12 and takes the entry before the function, storing them as second and first.
     * These are exactly the fields and types branch 12 casts them to.
     */
    constructor(second: NotificationEntry, first: (Any?) -> Any?) : this(first, 12, second)

    override fun invoke(): Any? {
        // Kinds 0 to 24 each have a branch, and any other value is treated as the image decode.
        when (kind) {
            0 -> {
                return InfoPrompt.open(first as (Any?) -> Any?, second as Context)
            }

            1 -> {
                val handler = first as RatingHandler
                val ratingState = second as V.d0_2
                // toInt truncates the holder's number toward zero, so 3.7 becomes 3 and -0.5
                // becomes 0, before the result is wrapped in RatingSelected for the handler.
                handler.invoke(RatingSelected((ratingState.value as Number).toInt()))
                return Unit
            }

            // Reads the holder only when the thunk runs, so the callback gets whatever value is
            // current then, which may be null.
            2 -> {
                val onSend = first as (Any?) -> Any?
                onSend.invoke((second as V.Z_2<*>).value)
                return Unit
            }

            3 -> {
                // Any Number is accepted and narrowed to Float, so a Double such as 0.1 loses
                // precision. A null or non-Number value fails the cast.
                val value = ((second as V.Z_2<*>).value as Number).toFloat()
                (first as ValueCallback).invoke(value)
                return Unit
            }

            4 -> {
                val item = second as LanguageItem
                return LanguageList.Callbacks.onSelect(first as (Any?) -> Any?, item)
            }

            5 -> {
                val args = second as LocationMapArgs
                return LocationMapGraph.Destinations.openLocationMap(first as H3.J_2, args)
            }

            6 -> {
                return LocationTypeScreen.Callbacks.onSelect(first as LocationTypeItem, second as () -> Any?)
            }

            7 -> {
                return ScheduleScreen.onScroll(first as Jb.e_2, second as G.e_2)
            }

            8 -> {
                return ScheduleScreen.Content.Actions.scrollToStart(first as Eb.C_2, second as G.G_2)
            }

            9 -> {
                return AddingTimesScreen.Callbacks.onAdd(first as AddingTimesState, second as gb.k_2)
            }

            10 -> {
                return DonationViews.onLinkClick(first as String, second as H3.t_2)
            }

            11 -> {
                val item = second as MadhhabItem
                return MadhhabSelectionScreen.Callbacks.onSelect(first as (Any?) -> Any?, item)
            }

            12 -> {
                return NotificationsScreen.onToggle(second as NotificationEntry, first as (Any?) -> Any?)
            }

            13 -> {
                val option = second as NotificationOption
                return NotificationsScreen.Callbacks.onSelect(first as (Any?) -> Any?, option)
            }

            14 -> {
                val item = second as SoundItem
                return SoundsList.Callbacks.onSelect(first as (Any?) -> Any?, item)
            }

            15 -> {
                return SoundsScreen.onSoundClick(first as (Any?) -> Any?, second as NotificationSound)
            }

            16 -> {
                return TimeParamsView.Content.Actions.onConfirm(first as (Any?) -> Any?, second as () -> Any?)
            }

            17 -> {
                return OnboardingNotifications.Callbacks.onAllow(first as (Any?) -> Any?, second as (Any?) -> Any?)
            }

            18 -> {
                return WelcomeScreen.onContinue(first as H3.t_2, second as WelcomeState)
            }

            19 -> {
                val navController = second as H3.t_2
                return PaymentScreen.onBack(first as n0.f_2, navController)
            }

            20 -> {
                val item = second as PrayerTimeItem
                return PrayerTimesScreen.Callbacks.onSelect(first as (Any?) -> Any?, item)
            }

            21 -> {
                return BannerWidget.onBannerClick(first as (Any?) -> Any?, second as BannerData)
            }

            22 -> {
                return StoriesWidget.onStoryClick(first as (Any?) -> Any?, second as StoryItem)
            }

            23 -> {
                return SpecialDaysWidget.Callbacks.onLocaleChange(first as (Any?) -> Any?, second as Locale)
            }

            24 -> {
                return NotificationShowService.handleExtras(first as NotificationShowService, second as Bundle)
            }

            else -> {
                // flagRef and decoderRef are handed, with the decoder, to u4.v_2, which serves as
                // the header listener for decodeDrawable. decoderRef starts empty and is closed
                // afterwards only if it was filled.
                val flagRef = second as kotlin.jvm.internal.u_2
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = first as u4.x_2
                var source: u4.y_2 = decoder.a
                val header = source.g()
                // Re-wrap the source when its header matches either signature.
                if (header.y(0L, u4.q_2.b) || header.y(0L, u4.q_2.a)) {
                    // When re-wrapped, source becomes a new object built from a second call to
                    // source.g() and the context from decoder.b.a. From then on only the new
                    // object is used for decoding and closing.
                    val buffered = p5.f_2.o(u4.p_2(source.g()))
                    val context = decoder.b.a
                    source = u4.B_2(buffered, u4.z_2(context, 1), null)
                }
                try {
                    // decoder.b(source) supplies the ImageDecoder.Source, and the resulting
                    // drawable is returned to the caller of invoke.
                    return ImageDecoder.decodeDrawable(decoder.b(source), u4.v_2(decoderRef, decoder, flagRef))
                } finally {
                    decoderRef.element?.close()
                    source.close()
                }
            }
        }
    }
}
