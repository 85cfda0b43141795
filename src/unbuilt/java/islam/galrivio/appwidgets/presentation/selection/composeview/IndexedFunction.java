/*
 * Captures a value and an index in a two-argument callback that forwards them to one of two
 * WidgetSelectionPagerKt preview-content functions. The first argument is cast to o_2, and the
 * second is unboxed from Integer, so a null second argument throws NullPointerException.
 */
package islam.galrivio.appwidgets.presentation.selection.composeview;

import V.o_2;

import tb.e_2;

public final class IndexedFunction implements e_2 {
    public final int kind;
    public final Object value;
    public final int index;

    public IndexedFunction(Object value, int index, int kind) {
        this.kind = kind;
        this.value = value;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object result;
        o_2 composer = (o_2) composerObj;
        int changed = ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0:
                result = WidgetSelectionPagerKt.nextPrayerPreviewContent(this.value, this.index, composer, changed);
                break;
            // Taken for every kind except 0.
            default:
                result = WidgetSelectionPagerKt.prayersAndNextPrayerPreviewContent(this.value, this.index, composer, changed);
                break;
        }
        return result;
    }
}
