package app.di;

import checks.NullChecks;
import database.DatabaseReference;
import factory.Factory;
import islam.galrivio.data.models.RecurrentStorage;
import islam.galrivio.data.repository.GetRecurrentRepository;
import preferences.AppPreferences;
import provider.Provider;

/**
 * Supplies GetRecurrentRepository through DomainModule.provideGetRecurrentUsecase.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideGetRecurrentUsecaseFactory implements Factory<GetRecurrentRepository> {
  private final DomainModule module;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<RecurrentStorage> localRecurrentStorageProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  // Typed only as String, so any provided String fits. The wiring must hand in the device id.
  private final Provider<String> deviceIdProvider;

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

  // Reads all four providers on every call: database reference, local storage, app preferences,
  // device id. Nothing is cached here.
  @Override
  public GetRecurrentRepository get() {
    return provideGetRecurrentUsecase(module, databaseReferenceProvider.get(), localRecurrentStorageProvider.get(), appPreferencesProvider.get(), deviceIdProvider.get());
  }

  public static ProvideGetRecurrentUsecaseFactory create(DomainModule module,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<RecurrentStorage> localRecurrentStorageProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<String> deviceIdProvider) {
    return new ProvideGetRecurrentUsecaseFactory(module, databaseReferenceProvider, localRecurrentStorageProvider, appPreferencesProvider, deviceIdProvider);
  }

  // Static entry usable without a factory. Arguments reach the module in the same order, and its
  // result passes NullChecks.checkNotNull.
  public static GetRecurrentRepository provideGetRecurrentUsecase(DomainModule module,
      DatabaseReference databaseReference, RecurrentStorage localRecurrentStorage,
      AppPreferences appPreferences, String deviceId) {
    GetRecurrentRepository recurrentRepository = module.provideGetRecurrentUsecase(databaseReference, localRecurrentStorage, appPreferences, deviceId);
    NullChecks.checkNotNull(recurrentRepository);
    return recurrentRepository;
  }
}
