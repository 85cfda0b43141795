/*
 * Wraps a two-argument suspending function as a single coroutine step. The stored argument is
 * converted with c(), handed to the wrapped body, and the converted value is returned once the
 * body finishes; the body's own result is discarded. invoke builds a fresh instance through
 * create, so each call keeps its own label and result.
 */
package coroutine;

import Y1.b_2;
import Y1.g_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InvokeSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the raw argument until the first step runs, then the converted value, so it survives a
     * suspension.
     */
    public Object result;
    public final Function2 body;
    public int label;

    public InvokeSuspendLambda(Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.body = function2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        InvokeSuspendLambda invokeSuspendLambda = new InvokeSuspendLambda(this.body, continuation);
        invokeSuspendLambda.result = obj;
        return invokeSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeSuspendLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        b_2 value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            z0.d_2.e0(obj);
            value = ((g_2) this.result).c();
            this.result = value;
            // The label is advanced before the body is called, so a resume after suspension takes
            // the second branch and returns the saved value.
            this.label = 1;
            if (this.body.invoke(value, this) == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            value = (b_2) this.result;
            z0.d_2.e0(obj);
        }
        return value;
    }
}
