/*
 * Base continuation for restricted suspension: the constructor rejects any completion whose
 * context is not the empty coroutine context, and getContext always reports that empty context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends BaseContinuation
{
    public RestrictedCoroutine(final Continuation<Object> completion)
    {
        super(completion);
        // A null completion passes this check.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE)
        {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext()
    {
        return EmptyCoroutineContext.INSTANCE;
    }
}
