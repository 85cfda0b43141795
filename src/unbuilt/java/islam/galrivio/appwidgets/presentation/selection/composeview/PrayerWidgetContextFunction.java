/*
 * Keeps a time value and a captured Context. When invoked with a second Context, it hands the time
 * and both contexts to a preview's createChronometer.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview;

import android.content.Context;

import tb.c_2;

// Builds the chronometer view of a widget preview; kind selects which preview.
public final class PrayerWidgetContextFunction implements c_2 {
    public final int kind;
    public final Context context;
    public final long timeMillis;

    public PrayerWidgetContextFunction(long timeMillis, Context context, int kind) {
        this.kind = kind;
        this.timeMillis = timeMillis;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is passed after the captured context rather than replacing it, so the
        // callee receives both.
        Context ctx = (Context) obj;
        switch (this.kind) {
            case 0:
                return NextPrayerPreviewKt.createChronometer(this.timeMillis, this.context, ctx);
            default:
                return PrayerTimesPreviewKt2.createChronometer(this.timeMillis, this.context, ctx);
        }
    }
}
