/*
 * Turns a stored tb.c_2 value and a fixed index into a no-argument callback: invoke switches on
 * the index, passes the value to one of fifteen static methods and returns that method's result.
 * Indices 0 to 13 each select their own method, and every other index shares the default.
 */
package islam.galrivio.fastingtimewidget.internal;

import islam.galrivio.prayertimeschedule.presentation.PrayerTimeScheduleKt.ScheduleContent;
import islam.galrivio.prayertimewidget.internal.PrayerTimeContent;
import islam.galrivio.prayertimewidget.internal.PrayerTimeContent.PlaceRowContent;
import islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionScreenKt;
import islam.galrivio.presentation.screen.notificationfeature.notifications.DisabledStateContent;
import islam.galrivio.presentation.screen.notificationfeature.notifications.NotificationsScreenKt;
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.composeview.PrepareTimeNotificationSuccessStateKt;
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.NotificationSoundsScreenKt;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.TimeParamsViewKt;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.TimeParamsViewKt.PrepareTimeDialogContent;
import islam.galrivio.presentation.screen.prayertimes.PrayerTimesScreenKt;
import islam.galrivio.specialdayswidget.presentation.PostcardButtonContent;
import tb.Function0;

public final class WidgetProviderSwitch implements Function0 {

    // Selects which of the merged action callbacks this instance runs.
    public final int dispatcher;
    /**
     * The only argument invoke passes on; because it is final, the callback's target cannot change
     * after construction.
     */
    public final tb.c_2 instance;

    /**
     * There is no range check: an index outside 0 to 13 is kept and later routed to the default
     * branch.
     */
    public WidgetProviderSwitch(tb.c_2 callback, int index) {
        this.dispatcher = index;
        this.instance = callback;
    }

    @Override
    public final Object invoke() {
        // Labels are written from 13 down to 0 with default first, but a switch matches by value,
        // so this order does not change which method runs.
        switch (this.dispatcher) {
            default: {
                // Taken for any index outside 0 to 13, for example 14 or -1, so all such values
                // run onPostcardButtonClick.
                return PostcardButtonContent.onPostcardButtonClick(this.instance);
            }
            case 13: {
                return PrayerTimesScreenKt.drawContentActionAdapter(this.instance);
            }
            case 12: {
                return PrepareTimeDialogContent.dispatchSelectionAction(this.instance);
            }
            case 11: {
                return TimeParamsViewKt.dispatchDefaultAction(this.instance);
            }
            case 10: {
                return NotificationSoundsScreenKt.onFailureRetryClick(this.instance);
            }
            case 9: {
                return PrepareTimeNotificationSuccessStateKt.dispatchPrimaryAction(this.instance);
            }
            case 8: {
                return DisabledStateContent.dispatchSettingsAction(this.instance);
            }
            case 7: {
                return NotificationsScreenKt.invokeEnabledAction(this.instance);
            }
            case 6: {
                return MadhhabSelectionScreenKt.invokeAction(this.instance);
            }
            case 5: {
                return PlaceRowContent.invokeLocationAction(this.instance);
            }
            case 4: {
                return PrayerTimeContent.invokeSuccessAction(this.instance);
            }
            case 3: {
                // Indices 2 and 3 select the first and second ScheduleContent actions, matching
                // how 0 and 1 pick FastingTimeComposables' first and second.
                return ScheduleContent.dispatchSecondAction(this.instance);
            }
            case 2: {
                return ScheduleContent.dispatchFirstAction(this.instance);
            }
            case 1: {
                return FastingTimeComposables.dispatchSecondAction(this.instance);
            }
            // Index 0 has an empty case and leaves the switch, so it reaches dispatchFirstAction
            // below rather than default.
            case 0: 
        }
        return FastingTimeComposables.dispatchFirstAction(this.instance);
    }
}
