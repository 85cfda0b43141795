/*
 * Supplies the coroutine library's default dispatcher for injection by asking DispatchersModule
 * for it. One shared factory instance is kept in a nested holder class.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

/**
 * A factory for the default CoroutineDispatcher.
 */
public final class DefaultDispatcherFactory implements dagger.internal.Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static DefaultDispatcherFactory create() {
    // Returns the same shared instance on every call. The factory has no fields, so one instance
    // serves every caller.
    return DefaultDispatcherHolder.instance();
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    CoroutineDispatcher dispatcher = DispatchersModule.INSTANCE.providesDefaultDispatcher();
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }

  public static final class DefaultDispatcherHolder {
    /**
     * Built once, when the JVM first initializes the holder class.
     */
    private static final DefaultDispatcherFactory INSTANCE = new DefaultDispatcherFactory();

    private DefaultDispatcherHolder() {}

    public static DefaultDispatcherFactory instance() {
      return INSTANCE;
    }
  }
}
