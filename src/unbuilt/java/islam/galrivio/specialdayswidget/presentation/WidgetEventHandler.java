/*
 * Binds a SpecialDayWidgetViewModel and a kind code into a one-argument Context2. Its invoke casts
 * the argument to WidgetEvent and forwards it, with the stored view model, to one of two handlers
 * chosen by kind.
 */
package islam.galrivio.specialdayswidget.presentation;

import functions.Context2;

public final class WidgetEventHandler implements Context2 {

    public final int kind;

    public final SpecialDayWidgetViewModel feature;

    public WidgetEventHandler(SpecialDayWidgetViewModel feature, int kind) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return SpecialDayWidgetKt.handleWidgetAction(feature, (WidgetEvent) o);
            // Every kind except 0 goes to PostcardsDialogContent.handleViewModelAction. A non-null
            // argument that is not a WidgetEvent throws ClassCastException at the cast.
            default:
                return PostcardsDialogContent.handleViewModelAction(feature, (WidgetEvent) o);
        }
    }
}
