/*
 * Produces the FirebaseRemoteConfig that BannersRepositoryFactory and DonateRepositoryFactory take
 * as an input. The static provideFirebaseRemoteConfig offers the same null-checked call without
 * needing a factory instance.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;

/**
 * Supplies FirebaseRemoteConfig through StorageModule.provideFirebaseRemoteConfig with no other inputs.
 * Each get() calls the module again.
 */
public final class FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final StorageModule module;

  public FirebaseRemoteConfigFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static FirebaseRemoteConfigFactory create(StorageModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(StorageModule instance) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing null to consumers.
    return checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
