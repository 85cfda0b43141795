/*
 * Supplies UpdateEvents from SystemModule.provideRemoteConfigUpdated, which takes no arguments.
 * The factory keeps only the module and calls it anew on each get().
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.config.UpdateEvents;
import dagger.internal.Factory;

public final class RemoteConfigUpdatedFactory implements Factory<UpdateEvents> {
  private final SystemModule module;

  public RemoteConfigUpdatedFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public UpdateEvents get() {
    return provideRemoteConfigUpdated(module);
  }

  public static RemoteConfigUpdatedFactory create(SystemModule module) {
    return new RemoteConfigUpdatedFactory(module);
  }

  public static UpdateEvents provideRemoteConfigUpdated(SystemModule instance) {
    // Throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(instance.provideRemoteConfigUpdated());
  }
}
