/*
 * Two-argument callback that casts its inputs and passes them, with the stored source and
 * position, to one of three rendering functions picked by kind.
 */
package islam.galrivio.presentation.screen.donationsubscription;

import C.v_2;

import V.o_2;

import islam.galrivio.qibla.presentation.state.LowAccuracyCalibrationStateKt;
import islam.galrivio.qibla.presentation.state.NoSensorsStateKt;

public final class StateTransformer implements tb.e_2 {
    public final int kind;
    public final int position;
    public final v_2 source;

    /**
     * Arguments arrive as (modifier, position, kind), an order that differs from the field
     * declarations, so callers must match it.
     */
    public StateTransformer(v_2 modifier, int position, int kind) {
        this.kind = kind;
        this.source = modifier;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Unboxing throws NullPointerException if obj2 is null, and a wrongly typed argument
        // throws ClassCastException in these casts.
        int intValue = (Integer) obj2;
        // kind selects which composable content this lambda renders
        switch (this.kind) {
            case 0:
                return CancellationScreenKt.showLoaderContent(this.source, this.position, composer, intValue);
            case 1:
                return LowAccuracyCalibrationStateKt.renderCalibrationWarning(this.source, this.position, composer, intValue);
            // Any kind besides 0 and 1, such as 2 or -1, renders the no-sensors warning.
            default:
                return NoSensorsStateKt.renderWarning(this.source, this.position, composer, intValue);
        }
    }
}
