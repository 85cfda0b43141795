/*
 * Assembles the HomeSectionsUseCase for Dagger from DomainModule and seven listener and feature
 * dependencies. A get() call resolves every provider once, in declaration order, and passes the
 * values by position through provideGetFeatureApiUsecase to the module. The module's result is
 * then null-checked. Nothing is cached, so each get() returns whatever the module produces for
 * that call, and any sharing comes from the component's scoping or from the module itself.
 */
package app.di;

import app.navgraph.NavGraphRegistrar;
import dagger.internal.Preconditions;
import app.listeners.ExtendedListener;
import dagger.internal.Factory;
import islam.galrivio.domain.usecase.HomeSectionsUseCase;
import islam.galrivio.languages.api.LanguagesApi;
import javax.inject.Provider;
import feature.QiblaApi;
import feature.ServicesApi;
import feature.SpecialDaysApi;
import feature.WebViewApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideGetFeatureApiUsecaseFactory implements Factory<HomeSectionsUseCase> {
  private final DomainModule module;

  // Supplies the ExtendedListener that the module receives as its first argument.
  private final Provider<ExtendedListener> evaluationApiProvider;

  private final Provider<WebViewApi> webViewApiProvider;

  private final Provider<ServicesApi> servicesApiProvider;

  private final Provider<SpecialDaysApi> specialDaysApiProvider;

  private final Provider<QiblaApi> qiblaApiProvider;

  private final Provider<LanguagesApi> languagesApiProvider;

  // Supplies the NavGraphRegistrar that the module receives as its last argument.
  private final Provider<NavGraphRegistrar> appWidgetsProvider;

  // Parameter order matches the static provider method and the module call. Every dependency type
  // is distinct, so swapping two arguments fails to compile instead of miswiring them.
  public ProvideGetFeatureApiUsecaseFactory(DomainModule module,
      Provider<ExtendedListener> evaluationApiProvider, Provider<WebViewApi> webViewApiProvider,
      Provider<ServicesApi> servicesApiProvider, Provider<SpecialDaysApi> specialDaysApiProvider,
      Provider<QiblaApi> qiblaApiProvider, Provider<LanguagesApi> languagesApiProvider,
      Provider<NavGraphRegistrar> appWidgetsProvider) {
    this.module = module;
    this.evaluationApiProvider = evaluationApiProvider;
    this.webViewApiProvider = webViewApiProvider;
    this.servicesApiProvider = servicesApiProvider;
    this.specialDaysApiProvider = specialDaysApiProvider;
    this.qiblaApiProvider = qiblaApiProvider;
    this.languagesApiProvider = languagesApiProvider;
    this.appWidgetsProvider = appWidgetsProvider;
  }

  // All seven providers are invoked before the module runs. If any provider throws, the use case
  // is not built and the exception propagates to the caller.
  @Override
  public HomeSectionsUseCase get() {
    return provideGetFeatureApiUsecase(module, evaluationApiProvider.get(), webViewApiProvider.get(), servicesApiProvider.get(), specialDaysApiProvider.get(), qiblaApiProvider.get(), languagesApiProvider.get(), appWidgetsProvider.get());
  }

  // Static equivalent of the constructor.
  public static ProvideGetFeatureApiUsecaseFactory create(DomainModule module,
      Provider<ExtendedListener> evaluationApiProvider, Provider<WebViewApi> webViewApiProvider,
      Provider<ServicesApi> servicesApiProvider, Provider<SpecialDaysApi> specialDaysApiProvider,
      Provider<QiblaApi> qiblaApiProvider, Provider<LanguagesApi> languagesApiProvider,
      Provider<NavGraphRegistrar> appWidgetsProvider) {
    return new ProvideGetFeatureApiUsecaseFactory(module, evaluationApiProvider, webViewApiProvider, servicesApiProvider, specialDaysApiProvider, qiblaApiProvider, languagesApiProvider, appWidgetsProvider);
  }

  // Static entry usable without a factory. Arguments go to the module in the same order they
  // arrive, and its result passes Preconditions.checkNotNull.
  public static HomeSectionsUseCase provideGetFeatureApiUsecase(DomainModule module,
      ExtendedListener evaluationApi, WebViewApi webViewApi, ServicesApi servicesApi,
      SpecialDaysApi specialDaysApi, QiblaApi qiblaApi, LanguagesApi languagesApi,
      NavGraphRegistrar appWidgets) {
    HomeSectionsUseCase homeSectionsUseCase = module.provideGetFeatureApiUsecase(evaluationApi, webViewApi, servicesApi, specialDaysApi, qiblaApi, languagesApi, appWidgets);
    Preconditions.checkNotNull(homeSectionsUseCase);
    return homeSectionsUseCase;
  }
}
