/*
 * Zero-argument callback bound to one LockScreenActivity that runs one of three activity
 * operations, chosen by the kind fixed at construction.
 */
package ru.galrivio.prayertimes.internal.presentation;

public final class LockScreenActivityAction implements tb.a_2 {
    public final int kind;

    public final LockScreenActivity activity;

    public LockScreenActivityAction(LockScreenActivity activity, int kind) {
        super();

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind 1 presses stop from run, kind 0 presses stop, and any other value creates the
        // screen capture callback. Each result is returned unchanged.
        switch (this.kind) {
            case 1:  {
                return LockScreenActivity$onCreate$1$2.access$pressStopFromRun(this.activity);
            }
            case 0:  {
                return LockScreenActivity$onCreate$1$2.access$pressStop(this.activity);
            }
            default:  {
                return LockScreenActivity.access$createScreenCaptureCallback(this.activity);
            }
        }
    }
}
