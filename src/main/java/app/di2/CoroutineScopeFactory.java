/*
 * Supplies a CoroutineScope for dependency injection. get() takes a dispatcher from the injected
 * provider and passes it to CoroutineScopeModule, and a null scope is rejected before it is
 * returned.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating CoroutineScope objects.
 */
public final class CoroutineScopeFactory implements dagger.internal.Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CoroutineScopeFactory(Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // A dispatcher is requested on every call and no scope is cached here, so whether callers
    // share one scope depends on the provider and the module.
    return providesCoroutineScope(defaultDispatcherProvider.get());
  }

  public static CoroutineScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CoroutineScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope providesCoroutineScope(
      CoroutineDispatcher defaultDispatcher) {
    CoroutineScope scope = CoroutineScopeModule.INSTANCE.providesCoroutineScope(defaultDispatcher);
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // scope.
    Preconditions.checkNotNull(scope);
    return scope;
  }
}
