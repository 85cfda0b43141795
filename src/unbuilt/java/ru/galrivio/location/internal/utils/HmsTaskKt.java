/*
 * Bridges an HmsTask's success and failure callbacks into a single resume of a cancellable
 * continuation.
 */
package ru.galrivio.location.internal.utils;

import unnamed.CancellableResumable;
import unnamed.CancellableResumableImpl;
import unnamed.FailureCallback;
import ru.galrivio.location.internal.utils.HmsTask;
import unnamed.Resumable;
import unnamed.ResumableIntrinsics;
import unnamed.ResultFailure;
import unnamed.SuccessCallback;

public final class HmsTaskKt {

    /**
     * Приостанавливает корутину до завершения задачи HMS: успех возобновляет её результатом,
     * ошибка — исходным исключением.
     */
    public static final <T> Object hmsAwait(HmsTask<T> task, Resumable<? super T> continuation) {
        // Wraps the intercepted caller continuation so that it can be cancelled and resumed from
        // the task callbacks.
        CancellableResumableImpl cancellable_continuation = new CancellableResumableImpl(1, ResumableIntrinsics.intercepted(continuation));
        final CancellableResumable cont = cancellable_continuation;
        cancellable_continuation.initCancellability();
        task.addOnSuccessCallback(new SuccessCallback<T>() {
            @Override
            public final void onSuccess(T res) {
                // Resumes only while cont reports active, so a callback arriving after it stops
                // being active is dropped.
                if (cont.isActive()) {
                    cont.resumeWith(res);
                }
            }
        });
        task.addOnFailureCallback(new FailureCallback() {
            @Override
            public final void onFailure(Exception exc) {
                if (cont.isActive()) {
                    Resumable resumable = cont;
                    // Dereferences exc, so a null exception throws here instead of being wrapped
                    // as a failure.
                    exc.getClass();
                    resumable.resumeWith(new ResultFailure(exc));
                }
            }
        });
        return cancellable_continuation.getResult();
    }
}
