/*
 * One-argument callback that adds the stored items to the content passed to invoke, which it casts
 * to w_2, and returns the builder's result unchanged.
 */
package islam.galrivio.prayertimeschedule.presentation;

import D.w_2;

import islam.galrivio.prayertimeschedule.presentation.ScheduleContent.ScheduleListItem;
import islam.galrivio.specialdays.presentation.SpecialDaysList.SpecialDaysContent;

import java.util.List;

public final class PrayerScheduleInvoker implements tb.c_2 {
    /**
     * Fixed at construction; only 0 picks the schedule list, while any other value, such as 1 or
     * -1, picks special days.
     */
    public final int selector;

    /**
     * Passed by reference to whichever builder runs, so later changes to the list show up in the
     * next invoke.
     */
    public final List items;

    public PrayerScheduleInvoker(int selector, List items) {
        this.selector = selector;
        this.items = items;
    }

    // The selector picks which list builder receives the items.
    @Override
    public final Object invoke(Object content) {
        switch (selector) {
            case 0 -> {
                return ScheduleListItem.addLazyRowContent(items, (w_2) content);
            }
            default -> {
                return SpecialDaysContent.addSpecialDays(items, (w_2) content);
            }
        }
    }
}
