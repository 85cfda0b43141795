/*
 * Packs seventeen indexed callbacks and a fallback into one Function0: the constructor fixes a t_2
 * value and an index, and invoke switches on the index to call one static method with that value,
 * returning its result unchanged. Creators choose behaviour only through the index, so renumbering
 * a case changes what every holder of that index runs.
 */
package islam.galrivio.fastingtimeschedule.presentation;

import H3.t_2;

import islam.galrivio.notificationsetting.presentation.DisabledAndSettingDialogKt;
import islam.galrivio.notificationsetting.presentation.DisabledAndSettingDialogKt.NavigateBackContent;
import islam.galrivio.notificationsetting.presentation.NotificationSettingDialogKt;
import islam.galrivio.notificationsetting.presentation.SettingAndInfoComposables;
import islam.galrivio.prayertimeschedule.presentation.PrayerTimeScheduleKt;
import islam.galrivio.presentation.screen.addingtimes.AddingTimesScreenKt;
import islam.galrivio.presentation.screen.donationsubscription.CancellationScreenKt;
import islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionScreenKt;
import islam.galrivio.presentation.screen.donationsubscription.view.NoSubscriptionViewKt;
import islam.galrivio.presentation.screen.main.MainScreenKt;
import islam.galrivio.presentation.screen.paymentfinishscreen.PaymentFinishScreenKt;
import islam.galrivio.presentation.screen.widgets.donate.DonateButtonBody;
import islam.galrivio.qibla.presentation.QiblaScreenKt;
import islam.galrivio.specialdays.presentation.SpecialDayComponents;
import app.payment.ui.ToMainButtonScreens;
import tb.Function0;

public final class ProviderDispatcher implements Function0 {

    // Selects which of the merged navigation callbacks this instance runs.
    public final int dispatcher;
    /**
     * The sole argument handed to whichever method invoke selects; because it is final, a given
     * instance always targets the same value.
     */
    public final t_2 instance;

    /**
     * The index is stored without any range check, so values outside 0 to 16 are accepted here and
     * only show their effect at invoke time.
     */
    public ProviderDispatcher(t_2 navController2, int index) {
        this.dispatcher = index;
        this.instance = navController2;
    }

    /**
     * Nothing is cached, so each call repeats the delegation; invoking twice calls the target
     * method twice.
     */
    @Override
    public final Object invoke() {
        // Each case returns at once, so none falls into the next; for example, index 9 runs
        // CancellationScreenKt.onFailureCloseClick, while index 10 runs onSuccessDoneClick on the
        // same value.
        switch (this.dispatcher) {
            case 0: {
                return ScheduleComposables.openSchedule(this.instance);
            }
            case 1: {
                return ScheduleComposables.closeSchedule(this.instance);
            }
            case 2: {
                return DisabledAndSettingDialogKt.popBackStackAction(this.instance);
            }
            case 3: {
                return NavigateBackContent.navigateBackAction(this.instance);
            }
            case 4: {
                return SettingAndInfoComposables.popBackStackAction(this.instance);
            }
            case 5: {
                return NotificationSettingDialogKt.popBackStackAction(this.instance);
            }
            case 6: {
                return PrayerTimeScheduleKt.onNavigateBack(this.instance);
            }
            case 7: {
                return AddingTimesScreenKt.navigateBackAction(this.instance);
            }
            case 8: {
                return DonationSubscriptionScreenKt.navigateBack(this.instance);
            }
            case 9: {
                return CancellationScreenKt.onFailureCloseClick(this.instance);
            }
            case 10: {
                return CancellationScreenKt.onSuccessDoneClick(this.instance);
            }
            case 11: {
                return NoSubscriptionViewKt.navigateToRoute(this.instance);
            }
            case 12: {
                return MainScreenKt.navigateToCalendar(this.instance);
            }
            case 13: {
                return PaymentFinishScreenKt.navigateToHome(this.instance);
            }
            case 14: {
                return DonateButtonBody.navigateToRoute(this.instance);
            }
            case 15: {
                return QiblaScreenKt.popBackStackOnBack(this.instance);
            }
            case 16: {
                return SpecialDayComponents.navigateBack(this.instance);
            }
        }
        // Reached for every index outside 0 to 16, such as -1 or 17, which all run
        // toMainNavigation rather than throwing.
        return ToMainButtonScreens.toMainNavigation(this.instance);
    }
}
