/*
 * Singleton that maps each dispatcher role (main, immediate main, IO, default) to the matching
 * kotlinx.coroutines Dispatchers value. Other code reaches it through INSTANCE.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;



public final class DispatchersModule {
    public static final DispatchersModule INSTANCE = new DispatchersModule();

    private DispatchersModule() {}

    public final CoroutineDispatcher providesMainDispatcher() {
        return Dispatchers.getMain();
    }

    public final CoroutineDispatcher providesMainImmediateDispatcher() {
        // The immediate variant runs work directly, without redispatching, when it is already on
        // the main thread.
        return Dispatchers.getMain().getImmediate();
    }

    public final CoroutineDispatcher providesIoDispatcher() {
        return Dispatchers.getIO();
    }

    public final CoroutineDispatcher providesDefaultDispatcher() {
        return Dispatchers.getDefault();
    }
}
