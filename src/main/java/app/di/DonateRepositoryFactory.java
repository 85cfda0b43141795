/*
 * Builds the RecurrentPaymentRepository from six inputs: a FirebaseRemoteConfig, AppPreferences, a
 * DatabaseReference, the deviseId String, a CoroutineScope and a RecurrentManager. These go to
 * RepositoryModule.provideDonateRepository. get() resolves each provider in constructor order and
 * then calls the module once. The resulting repository type is the one WidgetsUsecaseFactory takes
 * as its donateRepository input.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import preferences.AppPreferences;
import com.google.firebase.database.DatabaseReference;
import dagger.internal.Factory;
import islam.galrivio.data.repository.RecurrentPaymentRepository;
import islam.galrivio.domain.RecurrentManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class DonateRepositoryFactory implements Factory<RecurrentPaymentRepository> {
  private final RepositoryModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DatabaseReference> databaseReferenceProvider;

  /**
   * The String type carries no meaning of its own. Only its fourth position in the module call
   * distinguishes this input.
   */
  private final Provider<String> deviseIdProvider;

  /**
   * The CoroutineScope is passed straight through to the module. This factory neither creates nor
   * cancels it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The field is named recurrentDomain while the module parameter is named recurrentManager. Both
   * refer to the same RecurrentManager value.
   */
  private final Provider<RecurrentManager> recurrentDomainProvider;

  public DonateRepositoryFactory(RepositoryModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<String> deviseIdProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RecurrentManager> recurrentDomainProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.deviseIdProvider = deviseIdProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.recurrentDomainProvider = recurrentDomainProvider;
  }

  @Override
  public RecurrentPaymentRepository get() {
    // All six providers are resolved before the module is called, so an exception from any of them
    // stops construction before the repository exists.
    return provideDonateRepository(module, remoteConfigProvider.get(), appPreferencesProvider.get(), databaseReferenceProvider.get(), deviseIdProvider.get(), coroutineScopeProvider.get(), recurrentDomainProvider.get());
  }

  public static DonateRepositoryFactory create(RepositoryModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DatabaseReference> databaseReferenceProvider,
      Provider<String> deviseIdProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<RecurrentManager> recurrentDomainProvider) {
    return new DonateRepositoryFactory(module, remoteConfigProvider, appPreferencesProvider, databaseReferenceProvider, deviseIdProvider, coroutineScopeProvider, recurrentDomainProvider);
  }

  public static RecurrentPaymentRepository provideDonateRepository(RepositoryModule instance,
      FirebaseRemoteConfig remoteConfig, AppPreferences appPreferences,
      DatabaseReference databaseReference, String deviseId,
      CoroutineScope coroutineScope, RecurrentManager recurrentManager) {
    // The module's parameter order must match this call: remote config, preferences, database
    // reference, deviseId, scope, manager. A null return throws NullPointerException.
    return checkNotNullFromProvides(instance.provideDonateRepository(remoteConfig, appPreferences, databaseReference, deviseId, coroutineScope, recurrentManager));
  }
}
