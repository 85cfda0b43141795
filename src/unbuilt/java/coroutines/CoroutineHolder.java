/*
 * Holds a mutable shared current ContextCache and an empty instance built from three null
 * arguments.
 */
package coroutines;

import cache.ContextCache;

public abstract class CoroutineHolder
{
    public static ContextCache currentContext;

    public static final ContextCache EMPTY_CONTEXT = new ContextCache(null, null, null);
}
