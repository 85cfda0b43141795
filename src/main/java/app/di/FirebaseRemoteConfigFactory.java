package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.config.RemoteConfig;
import dagger.internal.Factory;

/**
 * Supplies RemoteConfig through StorageModule.provideFirebaseRemoteConfig with no other inputs.
 * Each get() calls the module again.
 */
public final class FirebaseRemoteConfigFactory implements Factory<RemoteConfig> {
  private final StorageModule module;

  public FirebaseRemoteConfigFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static FirebaseRemoteConfigFactory create(StorageModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static RemoteConfig provideFirebaseRemoteConfig(StorageModule instance) {
    // A null config returned by the module throws NullPointerException.
    return checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
