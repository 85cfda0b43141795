/*
 * Forwards a two-argument call to one of eight list-item functions, picked by a fixed kind code,
 * along with a captured list, a captured one-argument callback and a captured index. Each call
 * casts the first argument to o_2 and unboxes the second from Integer. It then hands all five
 * values to the chosen function unchanged and returns that function's result.
 */
package islam.galrivio.manuallocationselection.presentation.ui;

import V.o_2;

import islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionScreenKt;
import islam.galrivio.presentation.screen.notificationfeature.notifications.NotificationsScreenKt;
import islam.galrivio.presentation.screen.payment.view.PaymentViewKt;
import islam.galrivio.presentation.screen.prayertimes.PrayerTimesScreenKt;
import islam.galrivio.services.presentation.ServicesScreenKt;

import java.util.List;

import tb.c_2;
import tb.e_2;

public final class ListIndexSwitchInvoker implements e_2 {
    public final c_2 callback;
    public final int index;
    /**
     * Read on every call: codes 0 to 6 each pick one target, and any other value, including
     * negatives, goes to the services function in the default branch.
     */
    public final int kind;
    public final List items;

    public ListIndexSwitchInvoker(List items, c_2 callback, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A null second argument fails on unboxing and a non-Integer one fails on the
                // cast, in every branch and before any target runs.
                return AddressListKt.invokeSuccessState(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
            case 1:
                return MadhhabSelectionScreenKt.invokeDrawItems(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
            case 2:
                return NotificationsScreenKt.invokeGroupTimesItem(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
            case 3:
                return PaymentViewKt.suggestionsRecompose(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
            case 4:
                return PrayerTimesScreenKt.drawItemsAdapter(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
            case 5:
                return PrayerTimesScreenKt.drawContentAdapter(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
            case 6:
                return PrayerTimesScreenKt.drawGroupItemsAdapter(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
            default:
                return ServicesScreenKt.drawSuccessStateUpdate(this.items, this.callback, this.index, (o_2) obj, ((Integer) obj2).intValue());
        }
    }
}
