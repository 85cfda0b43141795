/*
 * Builds a DonateOptionsUseCase from a RecurrentPaymentRepository, AppPreferences and a
 * RecurrentManager, passed in that order to DomainModule.provideGetWidgetsUsecase. The factory and
 * the module method use the widgets name, but the bound type is DonateOptionsUseCase.
 * AppPreferences and RecurrentManager are also inputs of DonateRepositoryFactory, which builds the
 * RecurrentPaymentRepository type this factory consumes.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import preferences.AppPreferences;
import dagger.internal.Factory;
import islam.galrivio.data.repository.RecurrentPaymentRepository;
import islam.galrivio.domain.RecurrentManager;
import islam.galrivio.domain.usecase.DonateOptionsUseCase;
import javax.inject.Provider;

public final class WidgetsUsecaseFactory implements Factory<DonateOptionsUseCase> {
  private final DomainModule module;

  /**
   * Provider of the repository type that DonateRepositoryFactory builds from its six inputs.
   */
  private final Provider<RecurrentPaymentRepository> donateRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The field is named recurrentDomain while the static method's parameter is recurrentDomain too.
   * Both carry the RecurrentManager passed to the module as the third argument.
   */
  private final Provider<RecurrentManager> recurrentDomainProvider;

  public WidgetsUsecaseFactory(DomainModule module,
      Provider<RecurrentPaymentRepository> donateRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RecurrentManager> recurrentDomainProvider) {
    this.module = module;
    this.donateRepositoryProvider = donateRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.recurrentDomainProvider = recurrentDomainProvider;
  }

  @Override
  public DonateOptionsUseCase get() {
    // All three providers are resolved before the module call, repository first. An exception from
    // any of them stops the use case from being built.
    return provideGetWidgetsUsecase(module, donateRepositoryProvider.get(), appPreferencesProvider.get(), recurrentDomainProvider.get());
  }

  public static WidgetsUsecaseFactory create(DomainModule module,
      Provider<RecurrentPaymentRepository> donateRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<RecurrentManager> recurrentDomainProvider) {
    return new WidgetsUsecaseFactory(module, donateRepositoryProvider, appPreferencesProvider, recurrentDomainProvider);
  }

  public static DonateOptionsUseCase provideGetWidgetsUsecase(DomainModule instance,
      RecurrentPaymentRepository donateRepository, AppPreferences appPreferences,
      RecurrentManager recurrentDomain) {
    // The module expects the repository, then preferences, then the manager. A null return throws
    // NullPointerException.
    return checkNotNullFromProvides(instance.provideGetWidgetsUsecase(donateRepository, appPreferences, recurrentDomain));
  }
}
