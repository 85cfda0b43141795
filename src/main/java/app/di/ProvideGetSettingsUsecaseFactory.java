/*
 * Supplies a MenuSectionsUseCase for Dagger, built by DomainModule from four inputs: a recurrent
 * payment repository, a RecurrentManager, a location facade and the languages API. A get() call
 * resolves the four providers once each. It forwards the values in the same order to the module
 * through the static method, which rejects a null result. The factory caches nothing; any reuse
 * comes from the component's scoping or from the module.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import islam.galrivio.data.repository.RecurrentPaymentRepository;
import islam.galrivio.domain.RecurrentManager;
import islam.galrivio.domain.usecase.MenuSectionsUseCase;
import islam.galrivio.languages.api.LanguagesApi;
import javax.inject.Provider;
import ru.galrivio.location.api.LocationFacadeApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideGetSettingsUsecaseFactory implements Factory<MenuSectionsUseCase> {
  private final DomainModule module;

  // Feeds the module's first parameter, a RecurrentPaymentRepository.
  private final Provider<RecurrentPaymentRepository> donateRepositoryProvider;

  // Feeds the second parameter, the RecurrentManager.
  private final Provider<RecurrentManager> recurrentDomainProvider;

  private final Provider<LocationFacadeApi> locationFacadeApiProvider;

  private final Provider<LanguagesApi> languagesApiProvider;

  // Stores providers only. No dependency is resolved until get(), so the providers are not touched
  // during construction.
  public ProvideGetSettingsUsecaseFactory(DomainModule module,
      Provider<RecurrentPaymentRepository> donateRepositoryProvider,
      Provider<RecurrentManager> recurrentDomainProvider,
      Provider<LocationFacadeApi> locationFacadeApiProvider,
      Provider<LanguagesApi> languagesApiProvider) {
    this.module = module;
    this.donateRepositoryProvider = donateRepositoryProvider;
    this.recurrentDomainProvider = recurrentDomainProvider;
    this.locationFacadeApiProvider = locationFacadeApiProvider;
    this.languagesApiProvider = languagesApiProvider;
  }

  // All four dependencies are fetched before the module runs. An exception from any provider
  // aborts the call without invoking the module.
  @Override
  public MenuSectionsUseCase get() {
    return provideGetSettingsUsecase(module, donateRepositoryProvider.get(), recurrentDomainProvider.get(), locationFacadeApiProvider.get(), languagesApiProvider.get());
  }

  // Static equivalent of the constructor.
  public static ProvideGetSettingsUsecaseFactory create(DomainModule module,
      Provider<RecurrentPaymentRepository> donateRepositoryProvider,
      Provider<RecurrentManager> recurrentDomainProvider,
      Provider<LocationFacadeApi> locationFacadeApiProvider,
      Provider<LanguagesApi> languagesApiProvider) {
    return new ProvideGetSettingsUsecaseFactory(module, donateRepositoryProvider, recurrentDomainProvider, locationFacadeApiProvider, languagesApiProvider);
  }

  // Static entry usable without a factory. Arguments reach the module in the same order, and its
  // result passes Preconditions.checkNotNull.
  public static MenuSectionsUseCase provideGetSettingsUsecase(DomainModule module,
      RecurrentPaymentRepository donateRepository, RecurrentManager recurrentDomain,
      LocationFacadeApi locationFacadeApi, LanguagesApi languagesApi) {
    MenuSectionsUseCase menuSectionsUseCase = module.provideGetSettingsUsecase(donateRepository, recurrentDomain, locationFacadeApi, languagesApi);
    Preconditions.checkNotNull(menuSectionsUseCase);
    return menuSectionsUseCase;
  }
}
