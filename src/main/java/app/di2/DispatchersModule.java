package app.di2;

import Eb.CoroutineDispatcher;
import Eb.Dispatchers;

import Jb.MainDispatcherLoader;

import Lb.DefaultScheduler;

/**
 * Singleton; the private constructor leaves INSTANCE as the only instance.
 */
public final class DispatchersModule {
    public static final DispatchersModule INSTANCE = new DispatchersModule();

    private DispatchersModule() {}

    public final CoroutineDispatcher providesMainDispatcher() {
        // Reading Dispatchers.Default initializes the Dispatchers class before the main dispatcher
        // is read.
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        return MainDispatcherLoader.dispatcher;
    }

    public final CoroutineDispatcher providesMainImmediateDispatcher() {
        DefaultScheduler defaultScheduler = Dispatchers.Default;
        // Same as the main dispatcher, but its immediate variant.
        return MainDispatcherLoader.dispatcher.immediate;
    }

    public final CoroutineDispatcher providesIoDispatcher() {
        return Dispatchers.IO;
    }

    public final CoroutineDispatcher providesDefaultDispatcher() {
        return Dispatchers.Default;
    }
}
