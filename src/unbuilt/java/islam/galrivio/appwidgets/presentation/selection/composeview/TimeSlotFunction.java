/*
 * Bundles a value, a time in millis and a slot number in a two-argument callback that draws a
 * next-time entry in one of three places. Kinds 0 and 1 treat the value as a String for the two
 * preview classes. Any other kind treats it as a TimeNames constant for PrayerTimeContent. The
 * value field therefore has to match the kind, or the cast throws ClassCastException.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview;

import ru.galrivio.prayertimes.api.models.TimeNames;

import islam.galrivio.prayertimewidget.internal.PrayerTimeContent;

import V.o_2;

import tb.e_2;

public final class TimeSlotFunction implements e_2 {
    public final int kind;
    public final Object value;
    public final long timeMillis;
    public final int slot;

    public TimeSlotFunction(Object value, long timeMillis, int slot, int kind) {
        this.kind = kind;
        this.value = value;
        this.timeMillis = timeMillis;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object result;
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                result = NextPrayerPreviewKt.invokePreviewNextTime((String) this.value, this.timeMillis, this.slot, composer, changed);
                break;
            case 1:
                o_2 composer2 = (o_2) composerObj;
                int changed2 = ((Integer) changedObj).intValue();
                result = PrayerTimesPreviewKt2.drawPreviewNextTimeLambda((String) this.value, this.timeMillis, this.slot, composer2, changed2);
                break;
            // Covers kind 2 and every other value not listed above.
            default:
                o_2 composer3 = (o_2) composerObj;
                int changed3 = ((Integer) changedObj).intValue();
                result = PrayerTimeContent.DrawNextTimeEntry((TimeNames) this.value, this.timeMillis, this.slot, composer3, changed3);
                break;
        }
        return result;
    }
}
