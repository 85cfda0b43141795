/*
 * Keeps at most one pending continuation so a later callback can resume it once. set stores it and
 * clears it on cancellation; resume delivers the value and empties the holder, so further resumes
 * do nothing.
 */
package ru.galrivio.location.internal.utils;

import unnamed.CancellableResumable;
import unnamed.UnitValue;

public final class ContinuationHolder<T> {

    private CancellableResumable<? super T> continuation;

    public final void set(CancellableResumable<? super T> continuation) {
        this.continuation = continuation;
        // При отмене корутины ссылка сбрасывается.
        continuation.invokeOnCancellation(cause -> {
            // The identity check stops a cancelled older continuation from clearing a newer one
            // stored by a later set.
            if (this.continuation == continuation) {
                this.continuation = null;
            }
            return UnitValue.INSTANCE;
        });
    }

    public final void resume(T value) {
        CancellableResumable<? super T> continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(value);
        }
        this.continuation = null;
    }
}
