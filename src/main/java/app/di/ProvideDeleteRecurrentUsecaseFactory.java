/*
 * Builds a RecurrentRepository for Dagger from three values: a database reference, the local
 * recurrent storage and a device id string. Each get() call reads one value from each provider and
 * hands them to DomainModule.provideDeleteRecurrentUsecase through the static method, then returns
 * the non-null result. No instance is kept here, so any sharing comes from the component's scoping
 * or from the module itself.
 */
package app.di;

import dagger.internal.Preconditions;
import com.google.firebase.database.DatabaseReference;
import dagger.internal.Factory;
import islam.galrivio.data.models.RecurrentStorage;
import islam.galrivio.data.repository.RecurrentRepository;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideDeleteRecurrentUsecaseFactory implements Factory<RecurrentRepository> {
  private final DomainModule module;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<RecurrentStorage> localRecurrentStorageProvider;

  private final Provider<String> deviceIdProvider;

  // Only stores the module and the providers. Nothing is resolved until get() runs.
  public ProvideDeleteRecurrentUsecaseFactory(DomainModule module,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<RecurrentStorage> localRecurrentStorageProvider, Provider<String> deviceIdProvider) {
    this.module = module;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.localRecurrentStorageProvider = localRecurrentStorageProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  // Each provider is read exactly once per call, in this order: database reference, local storage,
  // device id. A null module result surfaces here as the NullPointerException thrown by
  // checkNotNull.
  @Override
  public RecurrentRepository get() {
    return provideDeleteRecurrentUsecase(module, databaseReferenceProvider.get(), localRecurrentStorageProvider.get(), deviceIdProvider.get());
  }

  // Static equivalent of the constructor.
  public static ProvideDeleteRecurrentUsecaseFactory create(DomainModule module,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<RecurrentStorage> localRecurrentStorageProvider, Provider<String> deviceIdProvider) {
    return new ProvideDeleteRecurrentUsecaseFactory(module, databaseReferenceProvider, localRecurrentStorageProvider, deviceIdProvider);
  }

  // Static entry usable without a factory; the module's result passes Preconditions.checkNotNull.
  public static RecurrentRepository provideDeleteRecurrentUsecase(DomainModule module,
      DatabaseReference databaseReference, RecurrentStorage localRecurrentStorage,
      String deviceId) {
    RecurrentRepository recurrentRepository = module.provideDeleteRecurrentUsecase(databaseReference, localRecurrentStorage, deviceId);
    Preconditions.checkNotNull(recurrentRepository);
    return recurrentRepository;
  }
}
