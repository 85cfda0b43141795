package islam.galrivio.presentation.mainactivity;

import app.listeners.ExtendedListener;

import islam.galrivio.domain.usecase.HomeSectionsUseCase;

import islam.galrivio.presentation.mainactivity.mvi.MainViewModel;

import ru.galrivio.location.api.LocationFacadeApi;

import services.ServicesApi;

/**
 * Writes MainActivity fields directly, so those fields must stay non-private and be read only
 * after injectMembers runs.
 */
public final class MainActivityMembersInjector implements n8.a_2<MainActivity> {
    private final fb.a_2<ExtendedListener> evaluationApiProvider;
    private final fb.a_2<HomeSectionsUseCase> getFeatureApiUsecaseProvider;
    private final fb.a_2<LocationFacadeApi> locationFacadeApiProvider;
    private final fb.a_2<ServicesApi> servicesApiProvider;
    private final fb.a_2<MainViewModel> viewModelProvider;

    /**
     * Provider order here must match create; the five types differ, so a swapped argument fails to
     * compile.
     */
    public MainActivityMembersInjector(fb.a_2<MainViewModel> provider, fb.a_2<HomeSectionsUseCase> provider2, fb.a_2<ServicesApi> provider3, fb.a_2<ExtendedListener> provider4, fb.a_2<LocationFacadeApi> provider5) {
        this.viewModelProvider = provider;
        this.getFeatureApiUsecaseProvider = provider2;
        this.servicesApiProvider = provider3;
        this.evaluationApiProvider = provider4;
        this.locationFacadeApiProvider = provider5;
    }

    /**
     * Static factory that returns a new injector on every call.
     */
    public static n8.a_2<MainActivity> create(fb.a_2<MainViewModel> provider, fb.a_2<HomeSectionsUseCase> provider2, fb.a_2<ServicesApi> provider3, fb.a_2<ExtendedListener> provider4, fb.a_2<LocationFacadeApi> provider5) {
        return new MainActivityMembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static setters assign one field at a time without touching any provider.
     */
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

    /**
     * Each call asks every provider for a value, in the listed order, so viewModel is set first.
     */
    @Override
    public void injectMembers(MainActivity mainActivity) {
        injectViewModel(mainActivity, this.viewModelProvider.get());
        injectGetFeatureApiUsecase(mainActivity, this.getFeatureApiUsecaseProvider.get());
        injectServicesApi(mainActivity, this.servicesApiProvider.get());
        injectEvaluationApi(mainActivity, this.evaluationApiProvider.get());
        injectLocationFacadeApi(mainActivity, this.locationFacadeApiProvider.get());
    }
}
