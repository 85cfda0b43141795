/*
 * Wraps a TimesAndNextTimeResult and a slot number in a two-argument callback that renders part of
 * a prayer-time preview from that result. Kind 0 uses NextPrayerPreviewKt. Kinds 1 and 2 and the
 * default each call a different PrayerTimesPreviewKt2 function. One class thus serves four drawing
 * calls that share one argument list.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview;

import ru.galrivio.prayertimes.api.models.TimesAndNextTimeResult;

import V.o_2;

import tb.e_2;

public final class TimesResultFunction implements e_2 {
    public final int kind;
    public final TimesAndNextTimeResult result;
    public final int slot;

    public TimesResultFunction(TimesAndNextTimeResult timesAndNextTimeResult, int slot, int kind) {
        this.kind = kind;
        this.result = timesAndNextTimeResult;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object returnValue;
        o_2 composer = (o_2) composerObj;
        int changed = ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0:
                returnValue = NextPrayerPreviewKt.invokeNextPrayerPreviewSuccess(this.result, this.slot, composer, changed);
                break;
            case 1:
                returnValue = PrayerTimesPreviewKt2.drawTimesLambda(this.result, this.slot, composer, changed);
                break;
            case 2:
                returnValue = PrayerTimesPreviewKt2.drawNextTimeAndLocationLambda(this.result, this.slot, composer, changed);
                break;
            // Reached by any kind other than 0, 1 or 2.
            default:
                returnValue = PrayerTimesPreviewKt2.drawPrayersPreviewLambda(this.result, this.slot, composer, changed);
                break;
        }
        return returnValue;
    }
}
