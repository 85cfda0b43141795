/*
 * Holds the handle and B0.O_2 state of p5.f_2.i across suspension. On resume it stores the value,
 * sets the top bit of label to flag re-entry, and calls p5.f_2.i again with itself.
 */
package app.selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public Q7.c_2 handle;
    public B0.O_2 state;
    public Object result;
    public int label;

    public HandleContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;

        return p5.f_2.i(null, null, null, null, this);
    }
}
