/*
 * Subclass of d_2 whose j() override cancels the RealCall given at construction; it adds no other
 * behavior.
 */
package app.coroutines;

import lc.d_2;

public final class CancelOnDispose extends d_2 {
    public final RealCall job;

    public CancelOnDispose(RealCall job) {
        super();
        this.job = job;
    }

    @Override
    public final void j() {
        this.job.cancel();
    }
}
