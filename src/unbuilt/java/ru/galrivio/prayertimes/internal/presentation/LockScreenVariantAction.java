/*
 * Callback that forwards its wrapped action to one of two lock-screen invokeFinish helpers, chosen
 * by the kind set at construction.
 */
package ru.galrivio.prayertimes.internal.presentation;

public final class LockScreenVariantAction implements tb.a_2 {
    public final int kind;

    public final tb.a_2 action;

    public LockScreenVariantAction(int kind, tb.a_2 action) {
        super();

        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // kind 0 finishes through the with-background helper, and every other value goes through
        // the without-background helper; the same stored action is passed to both.
        switch (this.kind) {
            case 0:  {
                return LockScreenWithBackgroundKt.invokeFinish(this.action);
            }
            default:  {
                return LockScreenWithoutBackgroundKt.invokeFinish(this.action);
            }
        }
    }
}
