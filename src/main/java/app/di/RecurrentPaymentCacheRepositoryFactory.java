/*
 * Supplies a RecurrentStorage built by RepositoryModule.provideRecurrentPaymentCacheRepository
 * from AppPreferences, which is resolved from its provider on each get(). The bound type is
 * RecurrentStorage even though the factory and the module method name a cache repository, so
 * injection sites ask for RecurrentStorage.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import preferences.AppPreferences;
import dagger.internal.Factory;
import islam.galrivio.data.models.RecurrentStorage;
import javax.inject.Provider;

public final class RecurrentPaymentCacheRepositoryFactory implements Factory<RecurrentStorage> {
  private final RepositoryModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public RecurrentPaymentCacheRepositoryFactory(RepositoryModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public RecurrentStorage get() {
    return provideRecurrentPaymentCacheRepository(module, appPreferencesProvider.get());
  }

  public static RecurrentPaymentCacheRepositoryFactory create(RepositoryModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    return new RecurrentPaymentCacheRepositoryFactory(module, appPreferencesProvider);
  }

  public static RecurrentStorage provideRecurrentPaymentCacheRepository(RepositoryModule instance,
      AppPreferences appPreferences) {
    // The module's result passes through checkNotNullFromProvides, so a null storage throws
    // NullPointerException when it is injected.
    return checkNotNullFromProvides(instance.provideRecurrentPaymentCacheRepository(appPreferences));
  }
}
