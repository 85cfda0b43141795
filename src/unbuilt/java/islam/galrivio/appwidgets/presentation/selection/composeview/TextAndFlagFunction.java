/*
 * Holds a string, a boolean and a slot number in a two-argument callback that draws a preview
 * location. Kind 0 uses NextPrayerPreviewKt, and any other kind uses PrayerTimesPreviewKt2. The
 * constructor takes slot and kind first, while both callees take text, flag, then slot.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview;

import V.o_2;

import tb.e_2;

public final class TextAndFlagFunction implements e_2 {
    public final int kind;
    public final int slot;
    public final String text;
    public final boolean flag;

    public TextAndFlagFunction(int slot, int kind, String text, boolean flag) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object result;
        o_2 composer = (o_2) composerObj;
        // A null or non-Integer second argument throws here, before any drawing.
        int changed = ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0:
                result = NextPrayerPreviewKt.invokePreviewLocation(this.text, this.flag, this.slot, composer, changed);
                break;
            default:
                result = PrayerTimesPreviewKt2.drawPreviewLocationLambda(this.text, this.flag, this.slot, composer, changed);
                break;
        }
        return result;
    }
}
