/*
 * Wraps a time value and a kind code in a one-argument callback that routes to one of four
 * chronometer helpers. Kinds 0, 1 and the default expect a Chronometer argument, while kind 2
 * expects a Context. Passing the other type fails with ClassCastException.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview;

import android.content.Context;
import android.widget.Chronometer;

import islam.galrivio.prayertimewidget.internal.PrayerTimeContent;

import tb.c_2;

// Creates or updates a chronometer; kind selects the target.
public final class ChronometerBinder implements c_2 {
    public final int kind;
    public final long timeMillis;

    public ChronometerBinder(int kind, long timeMillis) {
        this.kind = kind;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                result = NextPrayerPreviewKt.updateChronometerBase(this.timeMillis, (Chronometer) obj);
                break;
            case 1:
                result = PrayerTimesPreviewKt2.updateChronometerBase(this.timeMillis, (Chronometer) obj);
                break;
            case 2:
                result = PrayerTimeContent.createChronometer(this.timeMillis, (Context) obj);
                break;
            // Any kind other than 0, 1 or 2 lands here, so 3 and -1 behave alike.
            default:
                result = PrayerTimeContent.setChronometerBase(this.timeMillis, (Chronometer) obj);
                break;
        }
        return result;
    }
}
