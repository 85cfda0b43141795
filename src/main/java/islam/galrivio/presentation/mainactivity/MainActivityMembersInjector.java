/*
 * Fills five dependency fields of a MainActivity from Dagger providers. A component builds it
 * through create with the five providers, then calls injectMembers, which pulls one value from
 * each provider and hands it to the matching static inject method. The static methods can also be
 * called alone to set a single field. The activity's fields are assigned directly, so they must
 * stay visible within this package.
 */
package islam.galrivio.presentation.mainactivity;

import app.listeners.ExtendedListener;

import islam.galrivio.domain.usecase.HomeSectionsUseCase;

import islam.galrivio.presentation.mainactivity.mvi.MainViewModel;

import ru.galrivio.location.api.LocationFacadeApi;

import feature.ServicesApi;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
    private final javax.inject.Provider<ExtendedListener> evaluationApiProvider;
    private final javax.inject.Provider<HomeSectionsUseCase> getFeatureApiUsecaseProvider;
    private final javax.inject.Provider<LocationFacadeApi> locationFacadeApiProvider;
    private final javax.inject.Provider<ServicesApi> servicesApiProvider;
    private final javax.inject.Provider<MainViewModel> viewModelProvider;

    /**
     * Parameter order is view model, home sections use case, services, evaluation listener,
     * location facade; it differs from the field order, so callers must keep to it, and create
     * forwards in the same order.
     */
    public MainActivityMembersInjector(javax.inject.Provider<MainViewModel> provider, javax.inject.Provider<HomeSectionsUseCase> provider2, javax.inject.Provider<ServicesApi> provider3, javax.inject.Provider<ExtendedListener> provider4, javax.inject.Provider<LocationFacadeApi> provider5) {
        this.viewModelProvider = provider;
        this.getFeatureApiUsecaseProvider = provider2;
        this.servicesApiProvider = provider3;
        this.evaluationApiProvider = provider4;
        this.locationFacadeApiProvider = provider5;
    }

    public static dagger.MembersInjector<MainActivity> create(javax.inject.Provider<MainViewModel> provider, javax.inject.Provider<HomeSectionsUseCase> provider2, javax.inject.Provider<ServicesApi> provider3, javax.inject.Provider<ExtendedListener> provider4, javax.inject.Provider<LocationFacadeApi> provider5) {
        return new MainActivityMembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    public static void injectEvaluationApi(MainActivity mainActivity, ExtendedListener extendedListener) {
        mainActivity.evaluationApi = extendedListener;
    }

    public static void injectGetFeatureApiUsecase(MainActivity mainActivity, HomeSectionsUseCase homeSectionsUseCase) {
        mainActivity.getFeatureApiUsecase = homeSectionsUseCase;
    }

    public static void injectLocationFacadeApi(MainActivity mainActivity, LocationFacadeApi locationFacadeApi) {
        mainActivity.locationFacadeApi = locationFacadeApi;
    }

    public static void injectServicesApi(MainActivity mainActivity, ServicesApi servicesApi) {
        mainActivity.servicesApi = servicesApi;
    }

    public static void injectViewModel(MainActivity mainActivity, MainViewModel mainViewModel) {
        mainActivity.viewModel = mainViewModel;
    }

    @Override
    public void injectMembers(MainActivity mainActivity) {
        injectViewModel(mainActivity, this.viewModelProvider.get());
        injectGetFeatureApiUsecase(mainActivity, this.getFeatureApiUsecaseProvider.get());
        injectServicesApi(mainActivity, this.servicesApiProvider.get());
        injectEvaluationApi(mainActivity, this.evaluationApiProvider.get());
        injectLocationFacadeApi(mainActivity, this.locationFacadeApiProvider.get());
    }
}
