/*
 * Keeps the pointer, scope and state of p5.f_2.m across suspension. On resume it stores the value,
 * sets the top bit of label to flag re-entry, and calls p5.f_2.m again with itself.
 */
package app.selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeContinuation extends ContinuationImpl {
    public B0.O_2 pointer;
    public K.o0_2 scope;
    public B0.x_2 state;
    public Object result;
    public int label;

    public ScopeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;

        return p5.f_2.m(null, null, null, this);
    }
}
