/*
 * Keeps one B0.O_2 for p5.f_2.h across suspension. On resume it stores the value, sets the top bit
 * of label to flag re-entry, and calls p5.f_2.h with itself.
 */
package app.selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public B0.O_2 state;
    public Object result;
    public int label;

    public StateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;

        return p5.f_2.h(null, this);
    }
}
