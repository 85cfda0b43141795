/*
 * Gives Dagger a RecurrentRepository2 assembled from a database reference, the local recurrent
 * storage, app preferences and a device id string. Each get() draws one value from every provider
 * in that order and forwards them by position. The module's product must be non-null or the call
 * throws. The factory keeps no state beyond the module and providers, so any reuse of the
 * repository comes from the component's scoping or from the module.
 */
package app.di;

import dagger.internal.Preconditions;
import com.google.firebase.database.DatabaseReference;
import dagger.internal.Factory;
import islam.galrivio.data.models.RecurrentStorage;
import islam.galrivio.data.repository.RecurrentRepository2;
import preferences.AppPreferences;
import javax.inject.Provider;

/**
 * Supplies RecurrentRepository2 through DomainModule.provideGetRecurrentUsecase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideGetRecurrentUsecaseFactory implements Factory<RecurrentRepository2> {
  private final DomainModule module;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<RecurrentStorage> localRecurrentStorageProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  // Whatever String the component binds for this provider is passed through unchanged as the
  // device id.
  private final Provider<String> deviceIdProvider;

  // Parameter order must stay aligned with get() and the static method, which pass values by
  // position.
  public ProvideGetRecurrentUsecaseFactory(DomainModule module,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<RecurrentStorage> localRecurrentStorageProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<String> deviceIdProvider) {
    this.module = module;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.localRecurrentStorageProvider = localRecurrentStorageProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  // Providers are invoked on every call, so each call runs the module method again with freshly
  // resolved dependencies.
  @Override
  public RecurrentRepository2 get() {
    return provideGetRecurrentUsecase(module, databaseReferenceProvider.get(), localRecurrentStorageProvider.get(), appPreferencesProvider.get(), deviceIdProvider.get());
  }

  // Static equivalent of the constructor.
  public static ProvideGetRecurrentUsecaseFactory create(DomainModule module,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<RecurrentStorage> localRecurrentStorageProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<String> deviceIdProvider) {
    return new ProvideGetRecurrentUsecaseFactory(module, databaseReferenceProvider, localRecurrentStorageProvider, appPreferencesProvider, deviceIdProvider);
  }

  // Static entry usable without a factory. Arguments reach the module in the same order, and its
  // result passes Preconditions.checkNotNull.
  public static RecurrentRepository2 provideGetRecurrentUsecase(DomainModule module,
      DatabaseReference databaseReference, RecurrentStorage localRecurrentStorage,
      AppPreferences appPreferences, String deviceId) {
    RecurrentRepository2 recurrentRepository = module.provideGetRecurrentUsecase(databaseReference, localRecurrentStorage, appPreferences, deviceId);
    Preconditions.checkNotNull(recurrentRepository);
    return recurrentRepository;
  }
}
