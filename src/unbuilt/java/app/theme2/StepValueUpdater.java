/*
 * Callback that turns a pointer's horizontal position into a step from 0 to 5 and reports it. Each
 * invoke takes positionX from o0.c_2.d, limits it with -1 and a bound read from thresholdState to
 * get clampedX, finds the step by walking equal-width slots, and mirrors it as 5 minus the step
 * for right-to-left layouts. The result then goes to onStepChanged and only afterwards into
 * stepState.
 */
package app.theme2;

import B0.x_2;

import V.Z_2;

import density.k_2;

import gb.B_2;

import tb.c_2;
import tb.e_2;

import app.ranges.g_2;

public final class StepValueUpdater implements e_2 {
    public final c_2 $onStepChanged;
    public final float $spacingPx;
    public final float $stepPx;
    public final Z_2 $stepState;
    public final Z_2 $thresholdState;
    public final k_2 $layoutDirection;

    public StepValueUpdater(float spacingPx, float stepPx, k_2 layoutDirection, c_2 onStepChanged, Z_2 thresholdState, Z_2 stepState) {
        this.$spacingPx = spacingPx;
        this.$stepPx = stepPx;
        this.$layoutDirection = layoutDirection;
        this.$onStepChanged = onStepChanged;
        this.$thresholdState = thresholdState;
        this.$stepState = stepState;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        x_2 pointerChange = (x_2) change;
        pointerChange.a();
        float positionX = o0.c_2.d(pointerChange.c);
        float clampedX = g_2.d(
            positionX,
            -1.0F,
            o0.f_2.d(
                ((o0.f_2)this.$thresholdState.getValue()).a
            )
        );
        float step = 0.0F;
        // Finds the first of at most five steps whose right edge lies past the pointer.
        if (!(clampedX <= 0.0F)) {
            // Each slot spans one step plus spacing on both sides: with spacingPx 4 and stepPx 32
            // the width is 40, so a clampedX of 95 fails at 40 and 80 and yields step 3 at 120.
            final float stepWidth = this.$spacingPx * (float)2 + this.$stepPx;
            int index = 1;

            while(true) {
                float candidate = (float)index;
                if (clampedX < candidate * stepWidth) {
                    step = candidate;
                    break;
                }

                // If clampedX is at least five widths, the loop stops at index 5 without
                // assigning, so step stays 0; a clampedX of 0 or less skips the loop with the same
                // result.
                if (index == 5) {
                    break;
                }

                ++index;
            }
        }

        // Right-to-left mirrors the result: step 3 becomes 2, and 0 becomes 5.
        if (this.$layoutDirection == k_2.Rtl) {
            step = 5.0F - step;
        }

        // The callback runs before stepState is written, so anything it reads from stepState still
        // holds the previous step.
        this.$onStepChanged.invoke(step);
        this.$stepState.setValue(step);

        return B_2.a;
    }
}
