/*
 * Wires the application's object graph as a tree of nested components. A Builder fills in module
 * instances and produces SingletonCImpl, which creates app-wide objects lazily and caches them,
 * with one switch-based provider per binding. From SingletonCImpl, builders open
 * retained-activity, activity, fragment, view, service and view model components. Each child keeps
 * references to its parents and reads shared objects from SingletonCImpl's providers. The activity
 * and view model components each publish a map keyed by class-name strings: one marks which view
 * model classes this graph knows, the other gives a provider that constructs each one. Singleton
 * objects are built on first get() and reused after that, while view models and several helpers
 * are built anew on every request.
 */
package islam.galrivio.presentation;

import android.app.Activity;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.config.UpdateEvents;
import app.di.ApiModule;
import app.di.AppPreferencesFactory;
import app.di.AppWidgetManagerFactory;
import app.di.AppWidgetsFactory;
import app.di.BannersRepositoryFactory;
import app.di.BannersStorageFactory;
import app.di.DatabaseReferenceFactory;
import app.di.DeviseIdFactory;
import app.di.DomainModule;
import app.di.DonateRepositoryFactory;
import app.di.EvaluationApiFactory;
import app.di.EvaluationRepositoryFactory;
import app.di.ExternalApiModule;
import app.di.FastingTimeScheduleApiFactory;
import app.di.FirebaseRemoteConfigFactory;
import app.di.LanguagesApiFactory;
import app.di.LocationMapApiFactory;
import app.di.ManualLocationSelectionFactory;
import app.di.PrayerTimeScheduleApiFactory;
import app.di.ProvideDeleteRecurrentUsecaseFactory;
import app.di.ProvideGetFeatureApiUsecaseFactory;
import app.di.ProvideGetLocalNotificationSoundsUsecaseFactory;
import app.di.ProvideGetRecurrentUsecaseFactory;
import app.di.ProvideGetRemoteNotificationSoundsUsecaseFactory;
import app.di.ProvideGetSettingsUsecaseFactory;
import app.di.ProvideGetSpecialDaysUsecaseFactory;
import app.di.ProvideIATimeZoneFactory;
import app.di.ProvideLocationFacadeApiFactory;
import app.di.ProvidePrayerTimeFacadeFactory;
import app.di.QiblaApiFactory;
import app.di.RecurrentPaymentCacheRepositoryFactory;
import app.di.RemoteConfigUpdatedFactory;
import app.di.RepositoryModule;
import app.di.NotificationSoundsUiMapperFactory;
import app.di.NotificationsUtilFactory;
import app.di.ServicesApiFactory;
import app.di.SpecialDaysApiFactory;
import app.di.StorageModule;
import app.di.StoriesUsecaseFactory;
import app.di.SystemModule;
import app.di.TelephonyManagerFactory;
import app.di.TimeConverterFactory;
import app.di.WebViewApiFactory;
import app.di.WidgetsUsecaseFactory;
import app.di2.CoroutineScopeFactory;
import app.di2.DefaultDispatcherFactory;
import app.listeners.ExtendedListener;
import app.marker.MarkerUiMapper;
import app.daldenix.MiniAppFilter;
import app.navgraph.NavGraphRegistrar;
import app.prayertimes.ScheduleUiMapper;
import app.routing.UrlRouter;
import app.share.ShareLauncher;
import app.telephony.LanguageSuggester;
import app.vendor.ManufactureDataProvider;
import banner.BannerStore;
import banner.BannersRepository;
import app.prefs.RatingPreferences;
import evaluationdi.EvaluationComponent;
import feature.FastingTimeScheduleApi;
import islam.galrivio.data.models.RecurrentStorage;
import islam.galrivio.data.repository.FeedbackRepository;
import islam.galrivio.data.repository.RecurrentPaymentRepository;
import islam.galrivio.data.repository.RecurrentRepository;
import islam.galrivio.data.repository.RecurrentRepository2;
import islam.galrivio.domain.RecurrentManager;
import islam.galrivio.domain.usecase.HijriYearRangesUseCase;
import islam.galrivio.domain.usecase.HomeSectionsUseCase;
import islam.galrivio.domain.usecase.MenuSectionsUseCase;
import islam.galrivio.domain.usecase.StoryListUseCase;
import islam.galrivio.domain.usecase.DonateOptionsUseCase;
import islam.galrivio.languages.api.LanguagesApi;
import islam.galrivio.notificationsetting.di.GetInfoUseCaseFactory;
import islam.galrivio.notificationsetting.di.GetNotificationStateUseCaseFactory;
import islam.galrivio.notificationsetting.di.GetSettingsUseCaseFactory;
import islam.galrivio.notificationsetting.di.NotificationSettingsUiMapperFactory;
import islam.galrivio.notificationsetting.di.RomFactory;
import islam.galrivio.presentation.mainactivity.MainActivity;
import islam.galrivio.presentation.mainactivity.MainActivityMembersInjector;
import islam.galrivio.qibla.data.QiblaHelper;
import islam.galrivio.qibla.data.SensorAvailability;
import languagesdi.LanguagesComponent;
import languagesdi.LanguagesModule_ProvideGetLanguagesUsecaseFactory;
import feature.LocationMapApi;
import feature.ManualLocationSelectionApi;
import notifications.usecase.GetInfoUseCase;
import notifications.usecase.NotificationStateUseCase;
import notifications.usecase.GetSettingsUseCase;
import notificationui.NotificationSettingsMapper;
import payment.NotificationsUtil;
import feature.PrayerTimeScheduleApi;
import preferences.AppPreferences;
import feature.QiblaApi;
import qibladi.QiblaContextModule;
import qibladi.SensorHelperModule;
import qibladi.UtilComponent2;
import resources.ResourceProvider;
import app.time.TimeConverter;
import resourcesdi.RamadanFastingTimeComposeModule;
import resourcesdi.ResourcesModule_ProvideResourcesFactory;
import scheduledi.FeatureComponent2;
import scheduledi.TimeScheduleMapperModule;
import feature.ServicesApi;
import servicesdi.ContextModule;
import servicesdi.ServiceNavigationUtilModule;
import servicesdi.ServiceUiMapperModule;
import servicesdi.UtilComponent3;
import sharedi.FeatureComponent3;
import sharedi.ShareUtilModule;
import app.share.ShareUtil;
import soundsui.NotificationSoundsUiMapper;
import feature.SpecialDaysApi;
import specialdays.SpecialDayPostcardsProvider;
import timezone.IaTimeZone;
import feature.WebViewApi;


import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ru.galrivio.location.api.LocationFacadeApi;
import ru.galrivio.prayertimes.api.PrayerTimeFacade;
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase;
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase;

/**
 * Raw Provider fields, raw maps and the casts applied to every get() result are why the unchecked,
 * rawtypes and cast warnings are silenced. The remaining entries cover Kotlin-internal and
 * deprecated types referenced here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  // Each call returns an independent Builder, so two builds give two separate singleton graphs,
  // each with its own provider caches.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances for SingletonCImpl. Every setter rejects null at once through
  // Objects.requireNonNull, and calling a setter twice keeps the last value. Any module left unset
  // is created with its no-argument constructor when build() runs.
  public static final class Builder {
    /**
     * The one input build() insists on. Every binding that needs a Context reads it through this
     * module, on each use.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private EvaluationComponent evaluationComponent;

    /**
     * Field names do not follow the types. featureComponent holds an ApiModule,
     * prayerTimeScheduleComposeModule a StorageModule, repositoryComponent a RepositoryModule,
     * sdkComponent an ExternalApiModule, usecaseComponent a DomainModule and utilComponent a
     * SystemModule.
     */
    private ApiModule featureComponent;

    private FeatureComponent2 featureComponent2;

    private FeatureComponent3 featureComponent3;

    private LanguagesComponent languagesComponent;

    private StorageModule prayerTimeScheduleComposeModule;

    private RamadanFastingTimeComposeModule ramadanFastingTimeComposeModule;

    private RepositoryModule repositoryComponent;

    private ExternalApiModule sdkComponent;

    private DomainModule usecaseComponent;

    private SystemModule utilComponent;

    private UtilComponent2 utilComponent2;

    private UtilComponent3 utilComponent3;

    private Builder() {
    }

    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public Builder evaluationComponent(EvaluationComponent evaluationComponent) {
      this.evaluationComponent = Objects.requireNonNull(evaluationComponent);
      return this;
    }

    /**
     * featureComponent is overloaded three ways. Java picks the overload from the argument's
     * static type, so an ApiModule, a FeatureComponent2 and a FeatureComponent3 each land in their
     * own field. A null cast to any of these types still fails in requireNonNull.
     */
    public Builder featureComponent(ApiModule featureComponent) {
      this.featureComponent = Objects.requireNonNull(featureComponent);
      return this;
    }

    public Builder featureComponent(FeatureComponent2 featureComponent2) {
      this.featureComponent2 = Objects.requireNonNull(featureComponent2);
      return this;
    }

    public Builder featureComponent(FeatureComponent3 featureComponent3) {
      this.featureComponent3 = Objects.requireNonNull(featureComponent3);
      return this;
    }

    public Builder languagesComponent(LanguagesComponent languagesComponent) {
      this.languagesComponent = Objects.requireNonNull(languagesComponent);
      return this;
    }

    public Builder prayerTimeScheduleComposeModule(
        StorageModule prayerTimeScheduleComposeModule) {
      this.prayerTimeScheduleComposeModule = Objects.requireNonNull(prayerTimeScheduleComposeModule);
      return this;
    }

    public Builder ramadanFastingTimeComposeModule(
        RamadanFastingTimeComposeModule ramadanFastingTimeComposeModule) {
      this.ramadanFastingTimeComposeModule = Objects.requireNonNull(ramadanFastingTimeComposeModule);
      return this;
    }

    public Builder repositoryComponent(RepositoryModule repositoryComponent) {
      this.repositoryComponent = Objects.requireNonNull(repositoryComponent);
      return this;
    }

    public Builder sdkComponent(ExternalApiModule sdkComponent) {
      this.sdkComponent = Objects.requireNonNull(sdkComponent);
      return this;
    }

    public Builder usecaseComponent(DomainModule usecaseComponent) {
      this.usecaseComponent = Objects.requireNonNull(usecaseComponent);
      return this;
    }

    /**
     * utilComponent is overloaded the same way for SystemModule, UtilComponent2 and
     * UtilComponent3, filling utilComponent, utilComponent2 and utilComponent3 of this Builder.
     * SingletonCImpl stores the last two under exchanged names.
     */
    public Builder utilComponent(SystemModule utilComponent) {
      this.utilComponent = Objects.requireNonNull(utilComponent);
      return this;
    }

    public Builder utilComponent(UtilComponent2 utilComponent2) {
      this.utilComponent2 = Objects.requireNonNull(utilComponent2);
      return this;
    }

    public Builder utilComponent(UtilComponent3 utilComponent3) {
      this.utilComponent3 = Objects.requireNonNull(utilComponent3);
      return this;
    }

    /**
     * Fills every unset module with a fresh instance and passes all fourteen to SingletonCImpl.
     * The defaults are written back into the Builder's own fields. A second build() on the same
     * Builder therefore reuses those module objects, yet yields a new SingletonCImpl whose
     * providers start empty.
     */
    public islam.galrivio.presentation.ApplicationGeneratedComponent build() {
      // applicationContextModule is handed to Preconditions.checkBuilderRequirement with its class before any defaults are
      // filled in. It is the one module with no fallback instance here.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      // Each check below only supplies a default, so a module set through the Builder is kept as
      // given. Their order has no effect, because every default comes from a no-argument
      // constructor and none is handed another module.
      if (evaluationComponent == null) {
        this.evaluationComponent = new EvaluationComponent();
      }
      if (featureComponent == null) {
        this.featureComponent = new ApiModule();
      }
      if (featureComponent2 == null) {
        this.featureComponent2 = new FeatureComponent2();
      }
      if (featureComponent3 == null) {
        this.featureComponent3 = new FeatureComponent3();
      }
      if (languagesComponent == null) {
        this.languagesComponent = new LanguagesComponent();
      }
      if (prayerTimeScheduleComposeModule == null) {
        this.prayerTimeScheduleComposeModule = new StorageModule();
      }
      if (ramadanFastingTimeComposeModule == null) {
        this.ramadanFastingTimeComposeModule = new RamadanFastingTimeComposeModule();
      }
      if (repositoryComponent == null) {
        this.repositoryComponent = new RepositoryModule();
      }
      if (sdkComponent == null) {
        this.sdkComponent = new ExternalApiModule();
      }
      if (usecaseComponent == null) {
        this.usecaseComponent = new DomainModule();
      }
      if (utilComponent == null) {
        this.utilComponent = new SystemModule();
      }
      if (utilComponent2 == null) {
        this.utilComponent2 = new UtilComponent2();
      }
      if (utilComponent3 == null) {
        this.utilComponent3 = new UtilComponent3();
      }
      // The argument order must match SingletonCImpl's constructor parameters one for one.
      // utilComponent2 is passed before utilComponent3, and the constructor exchanges them when it
      // stores them.
      return new SingletonCImpl(applicationContextModule, evaluationComponent, featureComponent, featureComponent2, featureComponent3, languagesComponent, prayerTimeScheduleComposeModule, ramadanFastingTimeComposeModule, repositoryComponent, sdkComponent, usecaseComponent, utilComponent, utilComponent2, utilComponent3);
    }
  }

  // Component tied to one activity's retained scope. Its only binding is the retained lifecycle.
  // Every activity component built from it shares that lifecycle and the singleton graph.
  public static final class ActivityRetainedCImpl extends islam.galrivio.presentation.ActivityRetainedComponentImpl {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference handed to providers and child builders so they can reach this component
     * through a named field.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private dagger.internal.Provider provideActivityRetainedLifecycleProvider;

    /**
     * Stores the parent before initialize() runs. The provider created there captures
     * singletonCImpl by value, so setting it afterwards would leave that provider with null.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolderParam) {
      // Only the lifecycle binding lives here, wrapped with DoubleCheck.provider the same way as the singleton
      // bindings.
      this.provideActivityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Returns a new ActivityCBuilder on each call. Every activity component built from it points
     * at this retained component and the shared singleton.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the RetainedLifecycleImpl, and DoubleCheck hands back that same
     * object on every later call. All callers in this retained scope therefore observe one
     * lifecycle.
     */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Maps an int id to a binding. Id 0 is the only one handled, and the DoubleCheck wrapper set
     * up in initialize() caches its result.
     */
    public static final class SwitchingProvider implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        if (id == 0) {
          return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
        // Reached only if a provider was built with an id other than 0. The AssertionError carries
        // that id as its message.
        throw new AssertionError(id);
      }
    }
  }

  // Service-level component with no bindings of its own. It only keeps the singleton parent, so
  // services reach shared objects through SingletonCImpl.
  public static final class ServiceCImpl extends islam.galrivio.presentation.ServiceComponentImpl {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // App-wide component. Each provider field wraps one SwitchingProvider id in
  // DoubleCheck.provider, so the first get() on a field builds the object and every later get()
  // returns that same object. Helper methods such as recurrentDomain() are not cached: each call
  // builds a new object from the cached providers' results.
  public static final class SingletonCImpl extends islam.galrivio.presentation.ApplicationGeneratedComponent {
    /**
     * Only read through ApplicationContextModule_ProvideContextFactory.provideContext, which each
     * context-taking binding and helper calls again whenever it runs.
     */
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final EvaluationComponent evaluationComponent;

    private final DomainModule usecaseComponent;

    private final RepositoryModule repositoryComponent;

    private final ApiModule featureComponent;

    private final FeatureComponent2 featureComponent2;

    private final FeatureComponent3 featureComponent3;

    private final SystemModule utilComponent;

    /**
     * Exchanged names against the Builder: utilComponent2 holds the UtilComponent3 module and
     * utilComponent3 holds the UtilComponent2 module. Ids 41, 43 and 44 use utilComponent2. The
     * qibla helpers use utilComponent3.
     */
    private final UtilComponent3 utilComponent2;

    private final UtilComponent2 utilComponent3;

    private final RamadanFastingTimeComposeModule ramadanFastingTimeComposeModule;

    private final StorageModule prayerTimeScheduleComposeModule;

    private final ExternalApiModule sdkComponent;

    private final LanguagesComponent languagesComponent;

    /**
     * Passed to every SwitchingProvider and child builder. Because it is assigned at declaration,
     * it is already set when the constructor body calls initialize().
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields below are raw-typed, so every caller casts the result of get(). A cast
     * that does not match the object made for that id fails with ClassCastException at the calling
     * line, not when the provider is created.
     */
    private dagger.internal.Provider provideFirebaseRemoteConfigProvider;

    private dagger.internal.Provider provideLocationFacadeApiProvider;

    private dagger.internal.Provider providePrayerTimeFacadeProvider;

    private dagger.internal.Provider provideIATimeZoneProvider;

    private dagger.internal.Provider provideAppWidgetsProvider;

    private dagger.internal.Provider provideAppPreferencesProvider;

    private dagger.internal.Provider provideEvaluationApiProvider;

    /**
     * The database reference from id 8 is shared by the evaluation repository (id 7), the
     * recurrent use cases (ids 12 and 14), the donate repository (id 9) and every RecurrentManager
     * made by recurrentDomain().
     */
    private dagger.internal.Provider provideDatabaseReferenceProvider;

    private dagger.internal.Provider provideEvaluationRepositoryProvider;

    /**
     * Holds the device id, which callers cast to String. It is built once from StorageModule and
     * the context, then reused by ids 9, 12 and 14 and by recurrentDomain().
     */
    private dagger.internal.Provider provideDeviseIdProvider;

    /**
     * One CoroutineScope, built once. Only the donate repository (id 9) receives it.
     */
    private dagger.internal.Provider providesCoroutineScopeProvider;

    private dagger.internal.Provider provideRecurrentPaymentCacheRepositoryProvider;

    private dagger.internal.Provider provideGetRecurrentUsecaseProvider;

    private dagger.internal.Provider provideDeleteRecurrentUsecaseProvider;

    private dagger.internal.Provider provideDonateRepositoryProvider;

    private dagger.internal.Provider provideLanguagesApiProvider;

    private dagger.internal.Provider provideWebViewApiProvider;

    private dagger.internal.Provider provideServicesApiProvider;

    private dagger.internal.Provider provideSpecialDaysApiProvider;

    private dagger.internal.Provider provideQiblaApiProvider;

    private dagger.internal.Provider provideGetFeatureApiUsecaseProvider;

    private dagger.internal.Provider provideBannersRepositoryProvider;

    private dagger.internal.Provider provideBannersStorageProvider;

    /**
     * Holds the RatingPreferences made by id 23. Every RatingViewModel shares this one object.
     */
    private dagger.internal.Provider provideEvaluationPreferencesProvider;

    private dagger.internal.Provider provideLocationMapApiProvider;

    private dagger.internal.Provider provideManualLocationSelectionProvider;

    private dagger.internal.Provider provideFastingTimeScheduleApiProvider;

    private dagger.internal.Provider provideGetLanguagesUsecaseProvider;

    private dagger.internal.Provider provideTelephonyManagerProvider;

    private dagger.internal.Provider provideResourcesProvider;

    private dagger.internal.Provider provideGetWidgetsUsecaseProvider;

    private dagger.internal.Provider provideGetRemoteNotificationSoundsUseCaseProvider;

    private dagger.internal.Provider provideNotificationSoundsUiMapperProvider;

    private dagger.internal.Provider provideRomProvider;

    private dagger.internal.Provider provideGetSettingsUseCaseProvider;

    private dagger.internal.Provider provideGetInfoUseCaseProvider;

    private dagger.internal.Provider provideGetNotificationStateUseCaseProvider;

    private dagger.internal.Provider provideNotificationSettingsUiMapperProvider;

    private dagger.internal.Provider provideNotificationsUtilProvider;

    private dagger.internal.Provider provideTimeScheduleMapperProvider;

    private dagger.internal.Provider provideTimeConverterProvider;

    private dagger.internal.Provider provideContextProvider;

    private dagger.internal.Provider providePrayerTimeScheduleApiProvider;

    private dagger.internal.Provider provideServiceUIMapperProvider;

    private dagger.internal.Provider provideServiceNavigationUtilProvider;

    private dagger.internal.Provider provideRemoteConfigUpdatedProvider;

    private dagger.internal.Provider provideGetSettingsUsecaseProvider;

    private dagger.internal.Provider provideGetSpecialDaysUsecaseProvider;

    private dagger.internal.Provider provideShareUtilProvider;

    /**
     * Read only by the stories use case (id 49).
     */
    private dagger.internal.Provider provideAppWidgetManagerProvider;

    private dagger.internal.Provider provideGetStoriesUsecaseProvider;

    /**
     * Copies the fourteen modules into fields before initialize(). Each SwitchingProvider reads
     * the modules from singletonCImpl when its get() runs, not when it is constructed.
     */
    private SingletonCImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
        EvaluationComponent evaluationComponentParam, ApiModule featureComponentParam,
        FeatureComponent2 featureComponent2Param, FeatureComponent3 featureComponent3Param,
        LanguagesComponent languagesComponentParam,
        StorageModule prayerTimeScheduleComposeModuleParam,
        RamadanFastingTimeComposeModule ramadanFastingTimeComposeModuleParam,
        RepositoryModule repositoryComponentParam, ExternalApiModule sdkComponentParam,
        DomainModule usecaseComponentParam, SystemModule utilComponentParam,
        UtilComponent2 utilComponent2Param, UtilComponent3 utilComponent3Param) {
      this.applicationContextModule = applicationContextModuleParam;
      this.evaluationComponent = evaluationComponentParam;
      this.usecaseComponent = usecaseComponentParam;
      this.repositoryComponent = repositoryComponentParam;
      this.featureComponent = featureComponentParam;
      this.featureComponent2 = featureComponent2Param;
      this.featureComponent3 = featureComponent3Param;
      this.utilComponent = utilComponentParam;
      // utilComponent3Param goes into utilComponent2 and utilComponent2Param into utilComponent3.
      // The field types match these assignments, so exchanging the two lines would not compile.
      this.utilComponent2 = utilComponent3Param;
      this.utilComponent3 = utilComponent2Param;
      this.ramadanFastingTimeComposeModule = ramadanFastingTimeComposeModuleParam;
      this.prayerTimeScheduleComposeModule = prayerTimeScheduleComposeModuleParam;
      this.sdkComponent = sdkComponentParam;
      this.languagesComponent = languagesComponentParam;


      // The module parameters are forwarded again although the fields already hold them.
      // initialize() only creates providers and reads none of them.
      initialize(applicationContextModuleParam, evaluationComponentParam, featureComponentParam, featureComponent2Param, featureComponent3Param, languagesComponentParam, prayerTimeScheduleComposeModuleParam, ramadanFastingTimeComposeModuleParam, repositoryComponentParam, sdkComponentParam, usecaseComponentParam, utilComponentParam, utilComponent2Param, utilComponent3Param);

    }

    /**
     * Creates every provider without calling get(), so no binding is built here. Each id from 0
     * through 50 is bound to exactly one field. The order of assignments does not have to follow
     * dependencies, because a case fetches other bindings only when its own get() runs, and by
     * then every field is set.
     */
    private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam,
        final EvaluationComponent evaluationComponentParam,
        final ApiModule featureComponentParam,
        final FeatureComponent2 featureComponent2Param,
        final FeatureComponent3 featureComponent3Param,
        final LanguagesComponent languagesComponentParam,
        final StorageModule prayerTimeScheduleComposeModuleParam,
        final RamadanFastingTimeComposeModule ramadanFastingTimeComposeModuleParam,
        final RepositoryModule repositoryComponentParam, final ExternalApiModule sdkComponentParam,
        final DomainModule usecaseComponentParam, final SystemModule utilComponentParam,
        final UtilComponent2 utilComponent2Param,
        final UtilComponent3 utilComponent3Param) {
      this.provideFirebaseRemoteConfigProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      this.provideLocationFacadeApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      this.providePrayerTimeFacadeProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      this.provideIATimeZoneProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      this.provideAppWidgetsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      this.provideAppPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      this.provideEvaluationApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      this.provideDatabaseReferenceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
      // Example: the first get() on this provider runs id 7. Id 7 fetches id 8 and id 1, and id 1
      // in turn fetches id 0. All three are then cached, so a later get() on any of them returns
      // the stored object without running its case.
      this.provideEvaluationRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      this.provideDeviseIdProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      this.providesCoroutineScopeProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      this.provideRecurrentPaymentCacheRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
      this.provideGetRecurrentUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      this.provideDeleteRecurrentUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      this.provideDonateRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      this.provideLanguagesApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      this.provideWebViewApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
      this.provideServicesApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
      this.provideSpecialDaysApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
      this.provideQiblaApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
      this.provideGetFeatureApiUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
      this.provideBannersStorageProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
      this.provideBannersRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
      this.provideEvaluationPreferencesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      this.provideLocationMapApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
      this.provideManualLocationSelectionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
      this.provideFastingTimeScheduleApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
      this.provideTelephonyManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
      this.provideGetLanguagesUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
      this.provideResourcesProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
      this.provideGetWidgetsUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
      this.provideGetRemoteNotificationSoundsUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
      this.provideNotificationSoundsUiMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
      this.provideRomProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
      this.provideGetSettingsUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
      this.provideGetInfoUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
      // Example: the first get() here runs id 33, which fetches id 34, which fetches id 35 for the
      // device-data provider. Id 33 then fetches id 36, which finds id 35 already cached. One
      // device-data object ends up shared by ids 34, 36 and 49 and by the onboarding notifications
      // view model.
      this.provideGetNotificationStateUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
      this.provideNotificationSettingsUiMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
      this.provideNotificationsUtilProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
      this.provideTimeConverterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
      this.provideTimeScheduleMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39));
      this.provideContextProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 41));
      this.providePrayerTimeScheduleApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 42));
      this.provideServiceUIMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43));
      this.provideServiceNavigationUtilProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44));
      this.provideRemoteConfigUpdatedProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45));
      this.provideGetSettingsUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 46));
      this.provideGetSpecialDaysUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 47));
      this.provideShareUtilProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 48));
      this.provideAppWidgetManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 50));
      this.provideGetStoriesUsecaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 49));
    }

    /**
     * Unscoped. Each call asks QiblaContextModule for a new QiblaHelper, passing the
     * UtilComponent2 module and a freshly read application context. Only the qibla view model
     * (case 24 of ViewModelCImpl) calls it, once per view model.
     */
    private QiblaHelper qiblaContextKotlinModule() {
      Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      // Turns a null context into a NullPointerException here, before it can reach
      // QiblaContextModule.
      dagger.internal.Preconditions.checkNotNullFromProvides(context);
      return QiblaContextModule.provideQiblaContextKotlinModule(utilComponent3, context);
    }

    /**
     * Same pattern as qiblaContextKotlinModule(), for the sensor-availability helper. Every qibla
     * view model gets its own instance.
     */
    private SensorAvailability sensorHelperModule() {
      Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      dagger.internal.Preconditions.checkNotNullFromProvides(context);
      return SensorHelperModule.provideSensorHelperModule(utilComponent3, context);
    }

    /**
     * Also unscoped, and built through the DomainModule held in usecaseComponent. Only the
     * notification sounds view model calls it, so each such view model gets a new use case.
     */
    private GetLocalNotificationSoundsUsecase getLocalNotificationSoundsUsecase() {
      Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      dagger.internal.Preconditions.checkNotNullFromProvides(context);
      return ProvideGetLocalNotificationSoundsUsecaseFactory.provideGetLocalNotificationSoundsUseCase(usecaseComponent, context);
    }

    /**
     * Builds a new RecurrentManager on every call from five cached singletons, in constructor
     * order ids 12, 14, 13, 8 and 10. Holders of a RecurrentManager never share the manager
     * itself, only the objects it wraps. Ids 9, 30 and 46 call it, as do view model cases 3, 11
     * and 19.
     */
    private RecurrentManager recurrentDomain() {
      return new RecurrentManager((RecurrentRepository2) provideGetRecurrentUsecaseProvider.get(), (RecurrentRepository) provideDeleteRecurrentUsecaseProvider.get(), (RecurrentStorage) provideRecurrentPaymentCacheRepositoryProvider.get(), (com.google.firebase.database.DatabaseReference) provideDatabaseReferenceProvider.get(), (String) provideDeviseIdProvider.get());
    }

    /**
     * Sets six members on the given App in this fixed order and returns the same instance. The
     * first call creates ids 0, 1, 2, 3, 4 and 45. Id 1 reuses the remote config built for the
     * first line, so the App and the location facade hold one FirebaseRemoteConfig.
     */
    private App injectApp2(App instance) {
      AppMembersInjector.injectRemoteConfig(instance, (com.google.firebase.remoteconfig.FirebaseRemoteConfig) provideFirebaseRemoteConfigProvider.get());
      AppMembersInjector.injectLocationFacadeApi(instance, (LocationFacadeApi) provideLocationFacadeApiProvider.get());
      AppMembersInjector.injectPrayerTimeFacade(instance, (PrayerTimeFacade) providePrayerTimeFacadeProvider.get());
      AppMembersInjector.injectIaTimeZone(instance, (IaTimeZone) provideIATimeZoneProvider.get());
      AppMembersInjector.injectAppWidgets(instance, (NavGraphRegistrar) provideAppWidgetsProvider.get());
      AppMembersInjector.injectRemoteConfigUpdated(instance, (UpdateEvents) provideRemoteConfigUpdatedProvider.get());
      return instance;
    }

    /**
     * Ignores the returned instance, because the App passed in is filled in place.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty immutable set on every call, so this graph contributes no value to that
     * flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return com.google.common.collect.ImmutableSet.of();
    }

    /**
     * Returns a new builder on each call. Its SavedStateHandleHolder must be set before build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder on each call. Its build() requires a Service.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class serves all 51 singleton bindings, and the id chooses which case runs. It stores no
     * result itself: caching comes from the DoubleCheck wrapper around each instance, so calling
     * get() on a bare SwitchingProvider would build a new object every time.
     */
    public static final class SwitchingProvider implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Any case that needs another binding calls that binding's cached provider on
        // singletonCImpl, never the other case directly, so shared objects are made once. An id
        // outside 0 to 50 reaches the default branch.
        switch (id) {
          case 0:
          // Only the StorageModule instance is passed. No context is read for this binding.
          return FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(singletonCImpl.prayerTimeScheduleComposeModule);

          case 1: {
            // Each context-taking case reads applicationContextModule.a afresh and passes it
            // through Preconditions.checkNotNullFromProvides before handing it on. Keep that pair of lines when adding a case
            // that needs the context.
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            // The remote-config argument comes from id 0, and fetching it here creates it if this
            // is its first use.
            return ProvideLocationFacadeApiFactory.provideLocationFacadeApi(singletonCImpl.sdkComponent, context, (com.google.firebase.remoteconfig.FirebaseRemoteConfig) singletonCImpl.provideFirebaseRemoteConfigProvider.get());
          }

          case 2: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ProvidePrayerTimeFacadeFactory.providePrayerTimeFacade(singletonCImpl.sdkComponent, context);
          }

          // Ids 1, 2 and 3 all come from ExternalApiModule and the context. Only id 1 also needs
          // another binding.
          case 3: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ProvideIATimeZoneFactory.provideIATimeZone(singletonCImpl.sdkComponent, context);
          }

          case 4: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return AppWidgetsFactory.provideAppWidgets(singletonCImpl.featureComponent, context);
          }

          // App preferences come from StorageModule. Ids 9, 12, 13, 30 and 49, view model cases 3,
          // 15, 16, 17 and 29, and the activity-level main view model all read this one cached
          // object.
          case 5: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return AppPreferencesFactory.provideAppPreferences(singletonCImpl.prayerTimeScheduleComposeModule, context);
          }

          // The casts at its uses treat this object as an ExtendedListener. Id 16, MainActivity
          // and the activity-level main view model fetch it.
          case 6: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return EvaluationApiFactory.provideEvaluationApi(singletonCImpl.featureComponent, context);
          }

          // Fetching id 8 first builds the database reference if nothing has done so yet. The
          // location facade argument (id 1) is fetched last and may create id 0 along the way.
          case 7: {
            com.google.firebase.database.DatabaseReference databaseReference = (com.google.firebase.database.DatabaseReference) singletonCImpl.provideDatabaseReferenceProvider.get();
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return EvaluationRepositoryFactory.provideEvaluationRepository(singletonCImpl.repositoryComponent, databaseReference, context, (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());
          }

          case 8:
          return DatabaseReferenceFactory.provideDatabaseReference(singletonCImpl.prayerTimeScheduleComposeModule);

          // Arguments are evaluated left to right, so ids 0, 5, 8, 10 and 11 are built or fetched
          // before recurrentDomain() makes its RecurrentManager from ids 12, 14, 13, 8 and 10. Ids
          // 8 and 10 are fetched twice here but made only once.
          case 9:
          return DonateRepositoryFactory.provideDonateRepository(singletonCImpl.repositoryComponent, (com.google.firebase.remoteconfig.FirebaseRemoteConfig) singletonCImpl.provideFirebaseRemoteConfigProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (com.google.firebase.database.DatabaseReference) singletonCImpl.provideDatabaseReferenceProvider.get(), (String) singletonCImpl.provideDeviseIdProvider.get(), (kotlinx.coroutines.CoroutineScope) singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.recurrentDomain());

          // The device id comes from StorageModule and the context. Callers cast the result to
          // String.
          case 10: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return DeviseIdFactory.provideDeviseId(singletonCImpl.prayerTimeScheduleComposeModule, context);
          }

          // No module instance is involved, and the scope is made from the dispatcher that
          // DefaultDispatcherFactory returns. Because id 11 is cached, every later fetch gets this
          // same scope.
          case 11:
          return CoroutineScopeFactory.providesCoroutineScope(DefaultDispatcherFactory.providesDefaultDispatcher());

          // A first get() here fetches id 8, then id 13 (which builds id 5 on the way), then id 5
          // again from the cache, then id 10.
          case 12:
          return ProvideGetRecurrentUsecaseFactory.provideGetRecurrentUsecase(singletonCImpl.usecaseComponent, (com.google.firebase.database.DatabaseReference) singletonCImpl.provideDatabaseReferenceProvider.get(), (RecurrentStorage) singletonCImpl.provideRecurrentPaymentCacheRepositoryProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (String) singletonCImpl.provideDeviseIdProvider.get());

          case 13:
          return RecurrentPaymentCacheRepositoryFactory.provideRecurrentPaymentCacheRepository(singletonCImpl.repositoryComponent, (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());

          // Shares ids 8, 13 and 10 with id 12 but does not take app preferences directly.
          case 14:
          return ProvideDeleteRecurrentUsecaseFactory.provideDeleteRecurrentUsecase(singletonCImpl.usecaseComponent, (com.google.firebase.database.DatabaseReference) singletonCImpl.provideDatabaseReferenceProvider.get(), (RecurrentStorage) singletonCImpl.provideRecurrentPaymentCacheRepositoryProvider.get(), (String) singletonCImpl.provideDeviseIdProvider.get());

          // Ids 15, 17 to 20, 24 to 26 and 42 take only the ApiModule, with no context, and each
          // is still cached after its first use.
          case 15:
          return LanguagesApiFactory.provideLanguagesApi(singletonCImpl.featureComponent);

          // Gathers seven feature entry points. A first get() here creates whichever of ids 6, 17,
          // 18, 19, 20, 15 and 4 are not yet built. MainActivity receives this object as a
          // HomeSectionsUseCase.
          case 16:
          return ProvideGetFeatureApiUsecaseFactory.provideGetFeatureApiUsecase(singletonCImpl.usecaseComponent, (ExtendedListener) singletonCImpl.provideEvaluationApiProvider.get(), (WebViewApi) singletonCImpl.provideWebViewApiProvider.get(), (ServicesApi) singletonCImpl.provideServicesApiProvider.get(), (SpecialDaysApi) singletonCImpl.provideSpecialDaysApiProvider.get(), (QiblaApi) singletonCImpl.provideQiblaApiProvider.get(), (LanguagesApi) singletonCImpl.provideLanguagesApiProvider.get(), (NavGraphRegistrar) singletonCImpl.provideAppWidgetsProvider.get());

          case 17:
          return WebViewApiFactory.provideWebViewApi(singletonCImpl.featureComponent);

          case 18:
          return ServicesApiFactory.provideServicesApi(singletonCImpl.featureComponent);

          case 19:
          return SpecialDaysApiFactory.provideSpecialDaysApi(singletonCImpl.featureComponent);

          case 20:
          return QiblaApiFactory.provideQiblaApi(singletonCImpl.featureComponent);

          // Depends on id 22 for storage, and fetching it may also create ids 0 and 1. The banner
          // view model is the only user.
          case 21:
          return BannersRepositoryFactory.provideBannersRepository(singletonCImpl.repositoryComponent, (com.google.firebase.remoteconfig.FirebaseRemoteConfig) singletonCImpl.provideFirebaseRemoteConfigProvider.get(), (BannerStore) singletonCImpl.provideBannersStorageProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());

          case 22: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return BannersStorageFactory.provideBannersStorage(singletonCImpl.prayerTimeScheduleComposeModule, context);
          }

          // Built directly with new rather than through a module. The context still passes the
          // same null check as the module-built bindings.
          case 23: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return new RatingPreferences(context);
          }

          case 24:
          return LocationMapApiFactory.provideLocationMapApi(singletonCImpl.featureComponent);

          case 25:
          return ManualLocationSelectionFactory.provideManualLocationSelection(singletonCImpl.featureComponent);

          case 26:
          return FastingTimeScheduleApiFactory.provideFastingTimeScheduleApi(singletonCImpl.featureComponent);

          // Fetches the TelephonyManager from id 28, which RepositoryModule makes from the
          // context. The languages view model casts the result to LanguageSuggester.
          case 27: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return LanguagesModule_ProvideGetLanguagesUsecaseFactory.provideGetLanguagesUsecase(singletonCImpl.languagesComponent, context, (TelephonyManager) singletonCImpl.provideTelephonyManagerProvider.get());
          }

          case 28: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return TelephonyManagerFactory.provideTelephonyManager(singletonCImpl.repositoryComponent, context);
          }

          // Resources come from the RamadanFastingTimeComposeModule and the context. View model
          // cases 10, 19 and 27 share them as a ResourceProvider.
          case 29: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ResourcesModule_ProvideResourcesFactory.provideResources(singletonCImpl.ramadanFastingTimeComposeModule, context);
          }

          // Casts id 9's result to RecurrentPaymentRepository and adds a new RecurrentManager. The
          // main screen view model (case 11) receives this object as a DonateOptionsUseCase.
          case 30:
          return WidgetsUsecaseFactory.provideGetWidgetsUsecase(singletonCImpl.usecaseComponent, (RecurrentPaymentRepository) singletonCImpl.provideDonateRepositoryProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.recurrentDomain());

          // The remote notification sounds use case is cached and shared by view model cases 13
          // and 15.
          case 31: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ProvideGetRemoteNotificationSoundsUsecaseFactory.provideGetRemoteNotificationSoundsUseCase(singletonCImpl.usecaseComponent, context);
          }

          case 32: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return NotificationSoundsUiMapperFactory.provideNotificationSoundsUiMapper(singletonCImpl.utilComponent, context);
          }

          // The notification-setting factories used by ids 33 to 37 take no module instance, only
          // the context or other bindings.
          case 33: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return GetNotificationStateUseCaseFactory.provideGetNotificationStateUseCase(context, (GetSettingsUseCase) singletonCImpl.provideGetSettingsUseCaseProvider.get(), (GetInfoUseCase) singletonCImpl.provideGetInfoUseCaseProvider.get());
          }

          case 34: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return GetSettingsUseCaseFactory.provideGetSettingsUseCase(context, (ManufactureDataProvider) singletonCImpl.provideRomProvider.get());
          }

          case 35: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return RomFactory.provideRom(context);
          }

          case 36:
          return GetInfoUseCaseFactory.provideGetInfoUseCase((ManufactureDataProvider) singletonCImpl.provideRomProvider.get());

          case 37: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return NotificationSettingsUiMapperFactory.provideNotificationSettingsUiMapper(context);
          }

          // NotificationsUtil comes from SystemModule and the context. View model cases 15, 16, 17
          // and 18 share it.
          case 38: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return NotificationsUtilFactory.provideNotificationsUtil(singletonCImpl.utilComponent, context);
          }

          // The schedule mapper depends on id 40's TimeConverter, which comes from StorageModule
          // and the context. The prayer schedule view model is its only user.
          case 39:
          return TimeScheduleMapperModule.provideTimeScheduleMapper(singletonCImpl.featureComponent2, (TimeConverter) singletonCImpl.provideTimeConverterProvider.get());

          case 40: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return TimeConverterFactory.provideTimeConverter(singletonCImpl.prayerTimeScheduleComposeModule, context);
          }

          // Returns a Context produced by ContextModule from the UtilComponent3 module held in
          // utilComponent2. ShareUtil and the services filter in ViewModelCImpl read this value,
          // not the application context module.
          case 41: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ContextModule.provideContext(singletonCImpl.utilComponent2, context);
          }

          // Used only by the prayer time widget view model (case 21).
          case 42:
          return PrayerTimeScheduleApiFactory.providePrayerTimeScheduleApi(singletonCImpl.featureComponent);

          case 43: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ServiceUiMapperModule.provideServiceUIMapper(singletonCImpl.utilComponent2, context);
          }

          // Needs the web view API of id 17. The services view model casts the result to
          // UrlRouter.
          case 44: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ServiceNavigationUtilModule.provideServiceNavigationUtil(singletonCImpl.utilComponent2, context, (WebViewApi) singletonCImpl.provideWebViewApiProvider.get());
          }

          // Cached, so the App and the view models that take UpdateEvents (cases 25 and 27) share
          // one object.
          case 45:
          return RemoteConfigUpdatedFactory.provideRemoteConfigUpdated(singletonCImpl.utilComponent);

          // Mixes cached bindings with a fresh RecurrentManager. The settings view model casts the
          // result to MenuSectionsUseCase.
          case 46:
          return ProvideGetSettingsUsecaseFactory.provideGetSettingsUsecase(singletonCImpl.usecaseComponent, (RecurrentPaymentRepository) singletonCImpl.provideDonateRepositoryProvider.get(), singletonCImpl.recurrentDomain(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (LanguagesApi) singletonCImpl.provideLanguagesApiProvider.get());

          // Built from DomainModule alone. Cases 27 and 28 share the result as a
          // HijriYearRangesUseCase.
          case 47:
          return ProvideGetSpecialDaysUsecaseFactory.provideGetSpecialDaysUsecase(singletonCImpl.usecaseComponent);

          // This ShareLauncher is a singleton used by the special-day widget view model. It is
          // separate from the ShareUtil that ViewModelCImpl.shareUtil() makes for each prayer
          // schedule view model.
          case 48: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return ShareUtilModule.provideShareUtil(singletonCImpl.featureComponent3, context);
          }

          // Fetches app preferences (id 5), the device-data provider (id 35) and the
          // AppWidgetManager (id 50). The stories view model is the only user.
          case 49:
          return StoriesUsecaseFactory.provideGetStoriesUsecase(singletonCImpl.usecaseComponent, (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (ManufactureDataProvider) singletonCImpl.provideRomProvider.get(), (AppWidgetManager) singletonCImpl.provideAppWidgetManagerProvider.get());

          case 50: {
            Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            return AppWidgetManagerFactory.provideAppWidgetManager(singletonCImpl.utilComponent, context);
          }

          // An id outside 0 to 50 throws AssertionError with the id as its message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the SavedStateHandleHolder for one retained component. Each build() creates a
  // separate retained component with its own lifecycle provider.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public islam.galrivio.presentation.ActivityRetainedComponentImpl build() {
      // Throws if savedStateHandleHolder was never set, so the retained component is never built
      // without it.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Requires a service before build(). The resulting component stores only the singleton parent.
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public islam.galrivio.presentation.ServiceComponentImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Per-activity component. It injects MainActivity, publishes the set of known view model keys,
  // and creates builders for fragment, view and view model components that all share this
  // activity's parents.
  public static final class ActivityCImpl extends islam.galrivio.presentation.ActivityComponentImpl {
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds the activity-level MainViewModel, a different class from the screen.main view model
     * in the map, with new on every call, so injecting twice gives two instances. Its eight inputs
     * are all cached singletons: ids 5, 1, 6, 7, 2, 9, 4 and 15.
     */
    private islam.galrivio.presentation.mainactivity.mvi.MainViewModel mainActivityViewModel() {
      return new islam.galrivio.presentation.mainactivity.mvi.MainViewModel((AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (ExtendedListener) singletonCImpl.provideEvaluationApiProvider.get(), (FeedbackRepository) singletonCImpl.provideEvaluationRepositoryProvider.get(), (PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get(), (RecurrentPaymentRepository) singletonCImpl.provideDonateRepositoryProvider.get(), (NavGraphRegistrar) singletonCImpl.provideAppWidgetsProvider.get(), (LanguagesApi) singletonCImpl.provideLanguagesApiProvider.get());
    }

    /**
     * The view model is made first, so the singletons it needs, such as ids 1 and 6, are already
     * cached when the later lines fetch them again.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectViewModel(instance, mainActivityViewModel());
      MainActivityMembersInjector.injectGetFeatureApiUsecase(instance, (HomeSectionsUseCase) singletonCImpl.provideGetFeatureApiUsecaseProvider.get());
      MainActivityMembersInjector.injectServicesApi(instance, (ServicesApi) singletonCImpl.provideServicesApiProvider.get());
      MainActivityMembersInjector.injectEvaluationApi(instance, (ExtendedListener) singletonCImpl.provideEvaluationApiProvider.get());
      MainActivityMembersInjector.injectLocationFacadeApi(instance, (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());
      return instance;
    }

    /**
     * Each call builds the key map again and pairs it with a fresh ViewModelCBuilder. The factory
     * uses that builder to make one ViewModelCImpl for a view model request.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Map viewModelKeys = getViewModelKeys();
      ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder);
    }

    /**
     * Lists 32 view model class names with a value for each: Boolean.TRUE, or the result of a
     * provide() call made every time this method runs. The keys are the strings in
     * ActivityViewModelKeys.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Presized to the 32 entries below. The size is only a hint, so adding an entry without
      // raising it still works.
      com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(32);
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_addingtimes_AddingTimesViewModel, islam.galrivio.presentation.screen.addingtimes.AddingTimesProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_widgets_banner_mvi_BannerViewModel, islam.galrivio.presentation.screen.widgets.banner.mvi.BannerMviModule.provide());
      // The calendar and rating entries are fixed at Boolean.TRUE. Every other entry depends on
      // its provide() call.
      builder.put(ActivityViewModelKeys.islam_features_calendar_calendar_impl_presentation_CalendarViewModel, Boolean.TRUE);
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_donationsubscription_DonationSubscriptionViewModel, islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionProvider.provide());
      builder.put(ActivityViewModelKeys.islam_features_evaluation_impl_presentation_EvaluationViewModel, Boolean.TRUE);
      builder.put(ActivityViewModelKeys.islam_galrivio_fastingtimeschedule_presentation_FastingTimeScheduleViewModel, islam.galrivio.fastingtimeschedule.presentation.ScheduleFeature.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_fastingtimewidget_internal_mvi_FastingTimeWidgetViewModel, islam.galrivio.fastingtimewidget.internal.mvi.LocationFeature.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_languages_presentation_LanguagesViewModel, islam.galrivio.languages.presentation.LanguageFeatureProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_locationmap_presentation_screen_locationmap_LocationMapViewModel, islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapAvailability.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_locationmap_presentation_screen_locatyiontype_LocationTypeViewModel, islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_madhhabselection_MadhhabSelectionViewModel, islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionProvider.provide());
      // This key names screen.main.MainViewModel, the class built by case 11 of ViewModelCImpl,
      // not the activity-level MainViewModel from mainActivityViewModel().
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_main_MainViewModel, islam.galrivio.presentation.screen.main.MainProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_manuallocationselection_presentation_mvi_ManualLocationSelectionViewModel, islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_notificationfeature_sounds_mvi_NotificationSoundsViewModel, islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.SoundsKt.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_notificationsetting_presentation_NotificationVieModel, islam.galrivio.notificationsetting.presentation.NotificationFeature.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_notificationfeature_notifications_mvi_NotificationsViewModel, islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_onboarding_location_OnBoardingLocationViewModel, islam.galrivio.presentation.screen.onboarding.location.LocationAccessProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_onboarding_notifications_OnBoardingNotificationsViewModel, islam.galrivio.presentation.screen.onboarding.notifications.NotificationPermissionProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_onboarding_welcome_OnBoardingWelcomeViewModel, islam.galrivio.presentation.screen.onboarding.welcome.WelcomeAccessProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_payment_PaymentViewModel, islam.galrivio.presentation.screen.payment.PaymentAccessProvider.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_prayertimeschedule_presentation_mvi_PrayerTimeScheduleViewModel, islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleModule.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_prayertimewidget_internal_mvi_PrayerTimeWidgetViewModel, islam.galrivio.prayertimewidget.internal.mvi.WidgetModule.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_prayertimes_PrayerTimesViewModel, islam.galrivio.presentation.screen.prayertimes.PrayerTimesModule.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_notificationfeature_preparetimeparams_mvi_PrepareTimeParamsViewModel, islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsKt.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_qibla_presentation_QiblaViewModel, islam.galrivio.qibla.presentation.QiblaAvailability.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_services_presentation_ServicesViewModel, islam.galrivio.services.presentation.FeatureGate.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_settings_SettingsViewModel, islam.galrivio.presentation.screen.settings.SettingsModule.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_specialdayswidget_presentation_SpecialDayViewModel, islam.galrivio.specialdayswidget.presentation.WidgetFeature.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_specialdays_presentation_SpecialDaysViewModel, islam.galrivio.specialdays.presentation.SpecialDaysFeature.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_widgets_stories_mvi_StoriesViewModel, islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesFeatureFlags.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_presentation_screen_notificationfeature_timeparams_mvi_TimeParamsViewModel, islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsKt.provide());
      builder.put(ActivityViewModelKeys.islam_galrivio_appwidgets_presentation_selection_WidgetSelectionViewModel, islam.galrivio.appwidgets.presentation.selection.WidgetAvailability.provide());
      // buildOrThrow throws IllegalArgumentException if two puts use the same key string, so each
      // class name may appear only once.
      com.google.common.collect.ImmutableMap viewModelKeys = builder.buildOrThrow();
      // LazyClassKeyMap keeps the string keys and matches a Class against them by its getName() on
      // lookup, so the map is built from strings alone.
      return dagger.internal.LazyClassKeyMap.of(viewModelKeys);
    }

    /**
     * Also returns a fresh builder on every call, separate from the builder made in
     * getHiltInternalFactoryFactory().
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Delegates to injectMainActivity2 and ignores its return value, because the activity is
     * filled in place.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    /**
     * Child builders get this activity component together with its parents, so fragments and views
     * read the same singletons.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Class-name strings used as keys by getViewModelKeys(). Each must equal the getName() of the
     * class it stands for, or a lookup by that Class finds nothing. The set must also match
     * LazyClassKeyProvider; otherwise a view model would be listed as known with no provider to
     * build it, or the reverse.
     */
    public static final class ActivityViewModelKeys {
      static String islam_features_calendar_calendar_impl_presentation_CalendarViewModel = "calendar.presentation.CalendarViewModel";

      /**
       * The field name says evaluation, but both this key and case 4 of ViewModelCImpl use
       * rating.RatingViewModel.
       */
      static String islam_features_evaluation_impl_presentation_EvaluationViewModel = "rating.RatingViewModel";

      static String islam_galrivio_appwidgets_presentation_selection_WidgetSelectionViewModel = "islam.galrivio.appwidgets.presentation.selection.WidgetSelectionViewModel";

      static String islam_galrivio_fastingtimeschedule_presentation_FastingTimeScheduleViewModel = "islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleViewModel";

      static String islam_galrivio_fastingtimewidget_internal_mvi_FastingTimeWidgetViewModel = "islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel";

      static String islam_galrivio_languages_presentation_LanguagesViewModel = "islam.galrivio.languages.presentation.LanguagesViewModel";

      static String islam_galrivio_locationmap_presentation_screen_locationmap_LocationMapViewModel = "islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapViewModel";

      /**
       * This field is named for LocationTypeViewModel, but it holds the name of
       * locatyiontype.NotificationsViewModel, the class that case 9 of ViewModelCImpl builds. The
       * string value is what lookups compare.
       */
      static String islam_galrivio_locationmap_presentation_screen_locatyiontype_LocationTypeViewModel = "islam.galrivio.locationmap.presentation.screen.locatyiontype.NotificationsViewModel";

      static String islam_galrivio_manuallocationselection_presentation_mvi_ManualLocationSelectionViewModel = "islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationSelectionViewModel";

      /**
       * The field name ends in NotificationVieModel, while the key names
       * NotificationSettingViewModel, the class that case 14 builds.
       */
      static String islam_galrivio_notificationsetting_presentation_NotificationVieModel = "islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel";

      static String islam_galrivio_prayertimeschedule_presentation_mvi_PrayerTimeScheduleViewModel = "islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel";

      static String islam_galrivio_prayertimewidget_internal_mvi_PrayerTimeWidgetViewModel = "islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel";

      static String islam_galrivio_presentation_screen_addingtimes_AddingTimesViewModel = "islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel";

      static String islam_galrivio_presentation_screen_donationsubscription_DonationSubscriptionViewModel = "islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionViewModel";

      static String islam_galrivio_presentation_screen_madhhabselection_MadhhabSelectionViewModel = "islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionViewModel";

      static String islam_galrivio_presentation_screen_main_MainViewModel = "islam.galrivio.presentation.screen.main.MainViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_notifications_mvi_NotificationsViewModel = "islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_preparetimeparams_mvi_PrepareTimeParamsViewModel = "islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_sounds_mvi_NotificationSoundsViewModel = "islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_timeparams_mvi_TimeParamsViewModel = "islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel";

      static String islam_galrivio_presentation_screen_onboarding_location_OnBoardingLocationViewModel = "islam.galrivio.presentation.screen.onboarding.location.LocationViewModel";

      static String islam_galrivio_presentation_screen_onboarding_notifications_OnBoardingNotificationsViewModel = "islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel";

      static String islam_galrivio_presentation_screen_onboarding_welcome_OnBoardingWelcomeViewModel = "islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel";

      static String islam_galrivio_presentation_screen_payment_PaymentViewModel = "islam.galrivio.presentation.screen.payment.PaymentViewModel";

      static String islam_galrivio_presentation_screen_prayertimes_PrayerTimesViewModel = "islam.galrivio.presentation.screen.prayertimes.PrayerTimesViewModel";

      static String islam_galrivio_presentation_screen_settings_SettingsViewModel = "islam.galrivio.presentation.screen.settings.SettingsViewModel";

      static String islam_galrivio_presentation_screen_widgets_banner_mvi_BannerViewModel = "islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel";

      static String islam_galrivio_presentation_screen_widgets_stories_mvi_StoriesViewModel = "islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel";

      static String islam_galrivio_qibla_presentation_QiblaViewModel = "islam.galrivio.qibla.presentation.QiblaViewModel";

      static String islam_galrivio_services_presentation_ServicesViewModel = "islam.galrivio.services.presentation.ServicesViewModel";

      static String islam_galrivio_specialdays_presentation_SpecialDaysViewModel = "islam.galrivio.specialdays.presentation.SpecialDaysViewModel";

      static String islam_galrivio_specialdayswidget_presentation_SpecialDayViewModel = "islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel";

      // Typed fields keep the view model classes that the keys above name.
      calendar.presentation.CalendarViewModel islam_features_calendar_calendar_impl_presentation_CalendarViewModel2;

      rating.RatingViewModel islam_features_evaluation_impl_presentation_EvaluationViewModel2;

      islam.galrivio.appwidgets.presentation.selection.WidgetSelectionViewModel islam_galrivio_appwidgets_presentation_selection_WidgetSelectionViewModel2;

      islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleViewModel islam_galrivio_fastingtimeschedule_presentation_FastingTimeScheduleViewModel2;

      islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel islam_galrivio_fastingtimewidget_internal_mvi_FastingTimeWidgetViewModel2;

      islam.galrivio.languages.presentation.LanguagesViewModel islam_galrivio_languages_presentation_LanguagesViewModel2;

      islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapViewModel islam_galrivio_locationmap_presentation_screen_locationmap_LocationMapViewModel2;

      islam.galrivio.locationmap.presentation.screen.locatyiontype.NotificationsViewModel islam_galrivio_locationmap_presentation_screen_locatyiontype_LocationTypeViewModel2;

      islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationSelectionViewModel islam_galrivio_manuallocationselection_presentation_mvi_ManualLocationSelectionViewModel2;

      islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel islam_galrivio_notificationsetting_presentation_NotificationVieModel2;

      islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel islam_galrivio_prayertimeschedule_presentation_mvi_PrayerTimeScheduleViewModel2;

      islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel islam_galrivio_prayertimewidget_internal_mvi_PrayerTimeWidgetViewModel2;

      islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel islam_galrivio_presentation_screen_addingtimes_AddingTimesViewModel2;

      islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionViewModel islam_galrivio_presentation_screen_donationsubscription_DonationSubscriptionViewModel2;

      islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionViewModel islam_galrivio_presentation_screen_madhhabselection_MadhhabSelectionViewModel2;

      islam.galrivio.presentation.screen.main.MainViewModel islam_galrivio_presentation_screen_main_MainViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel islam_galrivio_presentation_screen_notificationfeature_notifications_mvi_NotificationsViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel islam_galrivio_presentation_screen_notificationfeature_preparetimeparams_mvi_PrepareTimeParamsViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel islam_galrivio_presentation_screen_notificationfeature_sounds_mvi_NotificationSoundsViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel islam_galrivio_presentation_screen_notificationfeature_timeparams_mvi_TimeParamsViewModel2;

      islam.galrivio.presentation.screen.onboarding.location.LocationViewModel islam_galrivio_presentation_screen_onboarding_location_OnBoardingLocationViewModel2;

      islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel islam_galrivio_presentation_screen_onboarding_notifications_OnBoardingNotificationsViewModel2;

      islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel islam_galrivio_presentation_screen_onboarding_welcome_OnBoardingWelcomeViewModel2;

      islam.galrivio.presentation.screen.payment.PaymentViewModel islam_galrivio_presentation_screen_payment_PaymentViewModel2;

      islam.galrivio.presentation.screen.prayertimes.PrayerTimesViewModel islam_galrivio_presentation_screen_prayertimes_PrayerTimesViewModel2;

      islam.galrivio.presentation.screen.settings.SettingsViewModel islam_galrivio_presentation_screen_settings_SettingsViewModel2;

      islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel islam_galrivio_presentation_screen_widgets_banner_mvi_BannerViewModel2;

      islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel islam_galrivio_presentation_screen_widgets_stories_mvi_StoriesViewModel2;

      islam.galrivio.qibla.presentation.QiblaViewModel islam_galrivio_qibla_presentation_QiblaViewModel2;

      islam.galrivio.services.presentation.ServicesViewModel islam_galrivio_services_presentation_ServicesViewModel2;

      islam.galrivio.specialdays.presentation.SpecialDaysViewModel islam_galrivio_specialdays_presentation_SpecialDaysViewModel2;

      islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel islam_galrivio_specialdayswidget_presentation_SpecialDayViewModel2;

      private ActivityViewModelKeys() {
      }
    }
  }

  // Per-view component with no bindings. It keeps its three parents so the chain back to the
  // singleton stays reachable.
  public static final class ViewCImpl extends islam.galrivio.presentation.ViewComponentImpl {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-fragment component. It adds no bindings of its own and reuses the activity's view model
  // setup.
  public static final class FragmentCImpl extends islam.galrivio.presentation.FragmentComponentImpl {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment sees the same 32 keys and gets a
     * ViewModelCBuilder tied to the same retained component.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Creates a builder for views inside this fragment. Every component it builds keeps this
     * fragment component as its parent.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for a view attached to a fragment. Like ViewCImpl, it only stores its parents.
  public static final class ViewWithFragmentCImpl extends islam.galrivio.presentation.ViewWithFragmentComponentImpl {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // A SavedStateHandle and a ViewModelLifecycle must both be set before build(). Each build()
  // yields a new ViewModelCImpl that holds the handle given here.
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A later call replaces the handle, and build() uses whichever was set last.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public islam.galrivio.presentation.ViewModelComponentImpl build() {
      // The handle is checked first, so if both inputs are missing the exception names
      // SavedStateHandle.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Requires a View before build(). The view is passed on, but the component built from it adds no
  // bindings.
  public static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public islam.galrivio.presentation.ViewComponentImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Same contract as ViewCBuilder, plus the fragment component as an extra parent. build() throws
  // if no view was set.
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public islam.galrivio.presentation.ViewWithFragmentComponentImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Requires a Fragment before build(). Every FragmentCImpl from it shares the activity component
  // given at construction.
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public islam.galrivio.presentation.FragmentComponentImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Requires an Activity before build(). Every ActivityCImpl from it shares the retained component
  // given at construction.
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public islam.galrivio.presentation.ActivityComponentImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Component made for one view model creation request. Unlike the singleton providers, its
  // providers are not wrapped with DoubleCheck.provider, and each case uses new. Every get therefore
  // constructs a fresh view model. Its inputs come from SingletonCImpl's providers or from the
  // helper methods below.
  public static final class ViewModelCImpl extends islam.galrivio.presentation.ViewModelComponentImpl {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read by cases 23 and 30, so both of those view models receive the same handle if they are
     * built from one component.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below holds a plain SwitchingProvider, and the fields are declared in
     * the order of ids 0 to 31.
     */
    private dagger.internal.Provider addingTimesViewModelProvider;

    private dagger.internal.Provider bannerViewModelProvider;

    private dagger.internal.Provider calendarViewModelProvider;

    private dagger.internal.Provider donationSubscriptionViewModelProvider;

    private dagger.internal.Provider evaluationViewModelProvider;

    private dagger.internal.Provider fastingTimeScheduleViewModelProvider;

    private dagger.internal.Provider fastingTimeWidgetViewModelProvider;

    private dagger.internal.Provider languagesViewModelProvider;

    private dagger.internal.Provider locationMapViewModelProvider;

    private dagger.internal.Provider locationTypeViewModelProvider;

    private dagger.internal.Provider madhhabSelectionViewModelProvider;

    private dagger.internal.Provider mainViewModelProvider;

    private dagger.internal.Provider manualLocationSelectionViewModelProvider;

    private dagger.internal.Provider notificationSoundsViewModelProvider;

    private dagger.internal.Provider notificationVieModelProvider;

    private dagger.internal.Provider notificationsViewModelProvider;

    private dagger.internal.Provider onBoardingLocationViewModelProvider;

    private dagger.internal.Provider onBoardingNotificationsViewModelProvider;

    private dagger.internal.Provider onBoardingWelcomeViewModelProvider;

    private dagger.internal.Provider paymentViewModelProvider;

    private dagger.internal.Provider prayerTimeScheduleViewModelProvider;

    private dagger.internal.Provider prayerTimeWidgetViewModelProvider;

    private dagger.internal.Provider prayerTimesViewModelProvider;

    private dagger.internal.Provider prepareTimeParamsViewModelProvider;

    private dagger.internal.Provider qiblaViewModelProvider;

    private dagger.internal.Provider servicesViewModelProvider;

    private dagger.internal.Provider settingsViewModelProvider;

    private dagger.internal.Provider specialDayViewModelProvider;

    private dagger.internal.Provider specialDaysViewModelProvider;

    private dagger.internal.Provider storiesViewModelProvider;

    private dagger.internal.Provider timeParamsViewModelProvider;

    private dagger.internal.Provider widgetSelectionViewModelProvider;

    /**
     * Sets singletonCImpl, activityRetainedCImpl and savedStateHandle before initialize(). The
     * providers created there capture the first two by value at construction.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Makes a new ShareUtil from the id 41 context on every call. Only the prayer schedule view
     * model (case 20) calls it, so each one owns its ShareUtil.
     */
    private ShareUtil shareUtil() {
      return new ShareUtil((Context) singletonCImpl.provideContextProvider.get());
    }

    /**
     * Makes a new SpecialDayPostcardsProvider on every call over the shared remote config (id 0).
     * Only case 27 uses it.
     */
    private SpecialDayPostcardsProvider specialDaysRepository() {
      return new SpecialDayPostcardsProvider((com.google.firebase.remoteconfig.FirebaseRemoteConfig) singletonCImpl.provideFirebaseRemoteConfigProvider.get());
    }

    /**
     * Makes a new MiniAppFilter on every call from ids 0, 1 and 41. Case 25 is its only caller.
     */
    private MiniAppFilter getServicesUsecase() {
      return new MiniAppFilter((com.google.firebase.remoteconfig.FirebaseRemoteConfig) singletonCImpl.provideFirebaseRemoteConfigProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (Context) singletonCImpl.provideContextProvider.get());
    }

    /**
     * Ids 0 to 31 follow the same order as the entries of getHiltViewModelMap. No provider here is
     * wrapped for caching.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.addingTimesViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bannerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.calendarViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.donationSubscriptionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.evaluationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.fastingTimeScheduleViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.fastingTimeWidgetViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.languagesViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.locationMapViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.locationTypeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.madhhabSelectionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.manualLocationSelectionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationSoundsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.notificationVieModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.notificationsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.onBoardingLocationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.onBoardingNotificationsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.onBoardingWelcomeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.paymentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.prayerTimeScheduleViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.prayerTimeWidgetViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.prayerTimesViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.prepareTimeParamsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.qiblaViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.servicesViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.settingsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.specialDayViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.specialDaysViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.storiesViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.timeParamsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.widgetSelectionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
    }

    /**
     * Maps each of the 32 key strings to its provider. Looking up a Class and calling get() on the
     * provider it finds constructs a new view model every time. The keys come from
     * LazyClassKeyProvider, which must hold the same strings as ActivityViewModelKeys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(32);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_addingtimes_AddingTimesViewModel, addingTimesViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_widgets_banner_mvi_BannerViewModel, bannerViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_features_calendar_calendar_impl_presentation_CalendarViewModel, calendarViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_donationsubscription_DonationSubscriptionViewModel, donationSubscriptionViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_features_evaluation_impl_presentation_EvaluationViewModel, evaluationViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_fastingtimeschedule_presentation_FastingTimeScheduleViewModel, fastingTimeScheduleViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_fastingtimewidget_internal_mvi_FastingTimeWidgetViewModel, fastingTimeWidgetViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_languages_presentation_LanguagesViewModel, languagesViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_locationmap_presentation_screen_locationmap_LocationMapViewModel, locationMapViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_locationmap_presentation_screen_locatyiontype_LocationTypeViewModel, locationTypeViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_madhhabselection_MadhhabSelectionViewModel, madhhabSelectionViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_main_MainViewModel, mainViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_manuallocationselection_presentation_mvi_ManualLocationSelectionViewModel, manualLocationSelectionViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_sounds_mvi_NotificationSoundsViewModel, notificationSoundsViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_notificationsetting_presentation_NotificationVieModel, notificationVieModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_notifications_mvi_NotificationsViewModel, notificationsViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_onboarding_location_OnBoardingLocationViewModel, onBoardingLocationViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_onboarding_notifications_OnBoardingNotificationsViewModel, onBoardingNotificationsViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_onboarding_welcome_OnBoardingWelcomeViewModel, onBoardingWelcomeViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_payment_PaymentViewModel, paymentViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_prayertimeschedule_presentation_mvi_PrayerTimeScheduleViewModel, prayerTimeScheduleViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_prayertimewidget_internal_mvi_PrayerTimeWidgetViewModel, prayerTimeWidgetViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_prayertimes_PrayerTimesViewModel, prayerTimesViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_preparetimeparams_mvi_PrepareTimeParamsViewModel, prepareTimeParamsViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_qibla_presentation_QiblaViewModel, qiblaViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_services_presentation_ServicesViewModel, servicesViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_settings_SettingsViewModel, settingsViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_specialdayswidget_presentation_SpecialDayViewModel, specialDayViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_specialdays_presentation_SpecialDaysViewModel, specialDaysViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_widgets_stories_mvi_StoriesViewModel, storiesViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_timeparams_mvi_TimeParamsViewModel, timeParamsViewModelProvider);
      builder.put(LazyClassKeyProvider.islam_galrivio_appwidgets_presentation_selection_WidgetSelectionViewModel, widgetSelectionViewModelProvider);
      // Duplicate key strings would make buildOrThrow throw IllegalArgumentException whenever this
      // map is requested.
      com.google.common.collect.ImmutableMap viewModelMap = builder.buildOrThrow();
      return dagger.internal.LazyClassKeyMap.of(viewModelMap);
    }

    /**
     * No assisted view model factories are bound here, so this map is always empty.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return com.google.common.collect.ImmutableMap.of();
    }

    /**
     * Switches on the id to construct one view model with new. Singleton inputs come from
     * SingletonCImpl's cached providers, per-view-model helpers come through viewModelCImpl, and
     * unknown ids throw AssertionError.
     */
    public static final class SwitchingProvider implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Example: get() with id 20 fetches the cached schedule mapper (id 39, which builds id 40
        // first if needed) and the prayer time facade (id 2). It then makes a new ShareUtil and
        // returns a fresh PrayerScheduleViewModel.
        switch (id) {
          case 0: // LazyClassKeyProvider.islam_galrivio_presentation_screen_addingtimes_AddingTimesViewModel
          return new islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel((PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get());

          // Fetches the banner repository of singleton id 21, which pulls in ids 0, 22 and 1 on
          // its first use.
          case 1: // LazyClassKeyProvider.islam_galrivio_presentation_screen_widgets_banner_mvi_BannerViewModel
          return new islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel((BannersRepository) singletonCImpl.provideBannersRepositoryProvider.get(), (WebViewApi) singletonCImpl.provideWebViewApiProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());

          // Cases 2 and 22 take no arguments, so their view models depend on nothing from this
          // graph.
          case 2: // LazyClassKeyProvider.islam_features_calendar_calendar_impl_presentation_CalendarViewModel
          return new calendar.presentation.CalendarViewModel();

          // Receives a new RecurrentManager, while the repository and preferences passed with it
          // are shared singletons.
          case 3: // LazyClassKeyProvider.islam_galrivio_presentation_screen_donationsubscription_DonationSubscriptionViewModel
          return new islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionViewModel((RecurrentPaymentRepository) singletonCImpl.provideDonateRepositoryProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.recurrentDomain());

          case 4: // LazyClassKeyProvider.islam_features_evaluation_impl_presentation_EvaluationViewModel
          return new rating.RatingViewModel((RatingPreferences) singletonCImpl.provideEvaluationPreferencesProvider.get());

          case 5: // LazyClassKeyProvider.islam_galrivio_fastingtimeschedule_presentation_FastingTimeScheduleViewModel
          return new islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleViewModel((PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get());

          // Takes five singletons, three of them feature entry points from ApiModule (ids 24, 25
          // and 26).
          case 6: // LazyClassKeyProvider.islam_galrivio_fastingtimewidget_internal_mvi_FastingTimeWidgetViewModel
          return new islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel((PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (LocationMapApi) singletonCImpl.provideLocationMapApiProvider.get(), (ManualLocationSelectionApi) singletonCImpl.provideManualLocationSelectionProvider.get(), (FastingTimeScheduleApi) singletonCImpl.provideFastingTimeScheduleApiProvider.get());

          case 7: // LazyClassKeyProvider.islam_galrivio_languages_presentation_LanguagesViewModel
          return new islam.galrivio.languages.presentation.LanguagesViewModel((LanguageSuggester) singletonCImpl.provideGetLanguagesUsecaseProvider.get());

          case 8: // LazyClassKeyProvider.islam_galrivio_locationmap_presentation_screen_locationmap_LocationMapViewModel
          return new islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapViewModel((LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (ManualLocationSelectionApi) singletonCImpl.provideManualLocationSelectionProvider.get());

          case 9: // LazyClassKeyProvider.islam_galrivio_locationmap_presentation_screen_locatyiontype_LocationTypeViewModel
          return new islam.galrivio.locationmap.presentation.screen.locatyiontype.NotificationsViewModel((LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());

          // The ResourceProvider comes from id 29, made from the RamadanFastingTimeComposeModule
          // and the context.
          case 10: // LazyClassKeyProvider.islam_galrivio_presentation_screen_madhhabselection_MadhhabSelectionViewModel
          return new islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionViewModel((PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get(), (ResourceProvider) singletonCImpl.provideResourcesProvider.get());

          // The DonateOptionsUseCase here is id 30, which holds its own RecurrentManager, separate
          // from the one passed alongside it.
          case 11: // LazyClassKeyProvider.islam_galrivio_presentation_screen_main_MainViewModel
          return new islam.galrivio.presentation.screen.main.MainViewModel((DonateOptionsUseCase) singletonCImpl.provideGetWidgetsUsecaseProvider.get(), singletonCImpl.recurrentDomain(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());

          case 12: // LazyClassKeyProvider.islam_galrivio_manuallocationselection_presentation_mvi_ManualLocationSelectionViewModel
          return new islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationSelectionViewModel((IaTimeZone) singletonCImpl.provideIATimeZoneProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());

          // Combines the cached remote sounds use case (id 31) with a local sounds use case made
          // fresh for this view model.
          case 13: // LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_sounds_mvi_NotificationSoundsViewModel
          return new islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel((PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get(), (GetRemoteNotificationSoundsUsecase) singletonCImpl.provideGetRemoteNotificationSoundsUseCaseProvider.get(), singletonCImpl.getLocalNotificationSoundsUsecase(), (NotificationSoundsUiMapper) singletonCImpl.provideNotificationSoundsUiMapperProvider.get());

          // A first use of id 33 sets off the chain through ids 34, 35 and 36.
          case 14: // LazyClassKeyProvider.islam_galrivio_notificationsetting_presentation_NotificationVieModel
          return new islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel((NotificationStateUseCase) singletonCImpl.provideGetNotificationStateUseCaseProvider.get(), (NotificationSettingsMapper) singletonCImpl.provideNotificationSettingsUiMapperProvider.get());

          case 15: // LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_notifications_mvi_NotificationsViewModel
          return new islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel((AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get(), (GetRemoteNotificationSoundsUsecase) singletonCImpl.provideGetRemoteNotificationSoundsUseCaseProvider.get(), (NotificationsUtil) singletonCImpl.provideNotificationsUtilProvider.get());

          case 16: // LazyClassKeyProvider.islam_galrivio_presentation_screen_onboarding_location_OnBoardingLocationViewModel
          return new islam.galrivio.presentation.screen.onboarding.location.LocationViewModel((AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (NotificationsUtil) singletonCImpl.provideNotificationsUtilProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());

          // The only view model that takes the device-data provider of id 35 directly.
          case 17: // LazyClassKeyProvider.islam_galrivio_presentation_screen_onboarding_notifications_OnBoardingNotificationsViewModel
          return new islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel((AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (NotificationsUtil) singletonCImpl.provideNotificationsUtilProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (ManufactureDataProvider) singletonCImpl.provideRomProvider.get());

          case 18: // LazyClassKeyProvider.islam_galrivio_presentation_screen_onboarding_welcome_OnBoardingWelcomeViewModel
          return new islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel((NotificationsUtil) singletonCImpl.provideNotificationsUtilProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (LanguagesApi) singletonCImpl.provideLanguagesApiProvider.get());

          case 19: // LazyClassKeyProvider.islam_galrivio_presentation_screen_payment_PaymentViewModel
          return new islam.galrivio.presentation.screen.payment.PaymentViewModel((RecurrentPaymentRepository) singletonCImpl.provideDonateRepositoryProvider.get(), (ResourceProvider) singletonCImpl.provideResourcesProvider.get(), singletonCImpl.recurrentDomain());

          case 20: // LazyClassKeyProvider.islam_galrivio_prayertimeschedule_presentation_mvi_PrayerTimeScheduleViewModel
          return new islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel((ScheduleUiMapper) singletonCImpl.provideTimeScheduleMapperProvider.get(), (PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get(), viewModelCImpl.shareUtil());

          case 21: // LazyClassKeyProvider.islam_galrivio_prayertimewidget_internal_mvi_PrayerTimeWidgetViewModel
          return new islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel((PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (LocationMapApi) singletonCImpl.provideLocationMapApiProvider.get(), (PrayerTimeScheduleApi) singletonCImpl.providePrayerTimeScheduleApiProvider.get(), (ManualLocationSelectionApi) singletonCImpl.provideManualLocationSelectionProvider.get());

          case 22: // LazyClassKeyProvider.islam_galrivio_presentation_screen_prayertimes_PrayerTimesViewModel
          return new islam.galrivio.presentation.screen.prayertimes.PrayerTimesViewModel();

          // Receives this component's SavedStateHandle directly. Case 30 reads the same field.
          case 23: // LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_preparetimeparams_mvi_PrepareTimeParamsViewModel
          return new islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel(viewModelCImpl.savedStateHandle);

          // Gets a new QiblaHelper and SensorAvailability for each view model, both built with the
          // UtilComponent2 module and a freshly read application context.
          case 24: // LazyClassKeyProvider.islam_galrivio_qibla_presentation_QiblaViewModel
          return new islam.galrivio.qibla.presentation.QiblaViewModel(singletonCImpl.qiblaContextKotlinModule(), singletonCImpl.sensorHelperModule(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get());

          // getServicesUsecase() is evaluated first, so the remote config, location facade and id
          // 41 context are fetched before the mapper (id 43) and the router (id 44).
          case 25: // LazyClassKeyProvider.islam_galrivio_services_presentation_ServicesViewModel
          return new islam.galrivio.services.presentation.ServicesViewModel(viewModelCImpl.getServicesUsecase(), (MarkerUiMapper) singletonCImpl.provideServiceUIMapperProvider.get(), (UrlRouter) singletonCImpl.provideServiceNavigationUtilProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (UpdateEvents) singletonCImpl.provideRemoteConfigUpdatedProvider.get());

          case 26: // LazyClassKeyProvider.islam_galrivio_presentation_screen_settings_SettingsViewModel
          return new islam.galrivio.presentation.screen.settings.SettingsViewModel((MenuSectionsUseCase) singletonCImpl.provideGetSettingsUsecaseProvider.get());

          // Mixes a per-view-model postcards provider with the singleton ShareLauncher of id 48.
          case 27: // LazyClassKeyProvider.islam_galrivio_specialdayswidget_presentation_SpecialDayViewModel
          return new islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel((HijriYearRangesUseCase) singletonCImpl.provideGetSpecialDaysUsecaseProvider.get(), viewModelCImpl.specialDaysRepository(), (ResourceProvider) singletonCImpl.provideResourcesProvider.get(), (ShareLauncher) singletonCImpl.provideShareUtilProvider.get(), (UpdateEvents) singletonCImpl.provideRemoteConfigUpdatedProvider.get());

          case 28: // LazyClassKeyProvider.islam_galrivio_specialdays_presentation_SpecialDaysViewModel
          return new islam.galrivio.specialdays.presentation.SpecialDaysViewModel((HijriYearRangesUseCase) singletonCImpl.provideGetSpecialDaysUsecaseProvider.get());

          // The stories use case of id 49 brings in ids 5, 35 and 50 on its first use.
          case 29: // LazyClassKeyProvider.islam_galrivio_presentation_screen_widgets_stories_mvi_StoriesViewModel
          return new islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel((StoryListUseCase) singletonCImpl.provideGetStoriesUsecaseProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (NavGraphRegistrar) singletonCImpl.provideAppWidgetsProvider.get());

          case 30: // LazyClassKeyProvider.islam_galrivio_presentation_screen_notificationfeature_timeparams_mvi_TimeParamsViewModel
          return new islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel(viewModelCImpl.savedStateHandle);

          case 31: // LazyClassKeyProvider.islam_galrivio_appwidgets_presentation_selection_WidgetSelectionViewModel
          return new islam.galrivio.appwidgets.presentation.selection.WidgetSelectionViewModel((LocationFacadeApi) singletonCImpl.provideLocationFacadeApiProvider.get(), (PrayerTimeFacade) singletonCImpl.providePrayerTimeFacadeProvider.get());

          // An id outside 0 to 31 throws AssertionError with the id as its message.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Key strings for getHiltViewModelMap. Its values repeat those of ActivityViewModelKeys one
     * for one, so changing a string in only one of the two classes would leave a view model known
     * without a provider, or the reverse.
     */
    public static final class LazyClassKeyProvider {
      static String islam_features_calendar_calendar_impl_presentation_CalendarViewModel = "calendar.presentation.CalendarViewModel";

      static String islam_features_evaluation_impl_presentation_EvaluationViewModel = "rating.RatingViewModel";

      static String islam_galrivio_appwidgets_presentation_selection_WidgetSelectionViewModel = "islam.galrivio.appwidgets.presentation.selection.WidgetSelectionViewModel";

      static String islam_galrivio_fastingtimeschedule_presentation_FastingTimeScheduleViewModel = "islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleViewModel";

      static String islam_galrivio_fastingtimewidget_internal_mvi_FastingTimeWidgetViewModel = "islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel";

      static String islam_galrivio_languages_presentation_LanguagesViewModel = "islam.galrivio.languages.presentation.LanguagesViewModel";

      static String islam_galrivio_locationmap_presentation_screen_locationmap_LocationMapViewModel = "islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapViewModel";

      /**
       * As in ActivityViewModelKeys, this field named for LocationTypeViewModel holds the name of
       * locatyiontype.NotificationsViewModel, the class case 9 builds.
       */
      static String islam_galrivio_locationmap_presentation_screen_locatyiontype_LocationTypeViewModel = "islam.galrivio.locationmap.presentation.screen.locatyiontype.NotificationsViewModel";

      static String islam_galrivio_manuallocationselection_presentation_mvi_ManualLocationSelectionViewModel = "islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationSelectionViewModel";

      static String islam_galrivio_notificationsetting_presentation_NotificationVieModel = "islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel";

      static String islam_galrivio_prayertimeschedule_presentation_mvi_PrayerTimeScheduleViewModel = "islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel";

      static String islam_galrivio_prayertimewidget_internal_mvi_PrayerTimeWidgetViewModel = "islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel";

      static String islam_galrivio_presentation_screen_addingtimes_AddingTimesViewModel = "islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel";

      static String islam_galrivio_presentation_screen_donationsubscription_DonationSubscriptionViewModel = "islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionViewModel";

      static String islam_galrivio_presentation_screen_madhhabselection_MadhhabSelectionViewModel = "islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionViewModel";

      static String islam_galrivio_presentation_screen_main_MainViewModel = "islam.galrivio.presentation.screen.main.MainViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_notifications_mvi_NotificationsViewModel = "islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_preparetimeparams_mvi_PrepareTimeParamsViewModel = "islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_sounds_mvi_NotificationSoundsViewModel = "islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel";

      static String islam_galrivio_presentation_screen_notificationfeature_timeparams_mvi_TimeParamsViewModel = "islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel";

      static String islam_galrivio_presentation_screen_onboarding_location_OnBoardingLocationViewModel = "islam.galrivio.presentation.screen.onboarding.location.LocationViewModel";

      static String islam_galrivio_presentation_screen_onboarding_notifications_OnBoardingNotificationsViewModel = "islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel";

      static String islam_galrivio_presentation_screen_onboarding_welcome_OnBoardingWelcomeViewModel = "islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel";

      static String islam_galrivio_presentation_screen_payment_PaymentViewModel = "islam.galrivio.presentation.screen.payment.PaymentViewModel";

      static String islam_galrivio_presentation_screen_prayertimes_PrayerTimesViewModel = "islam.galrivio.presentation.screen.prayertimes.PrayerTimesViewModel";

      static String islam_galrivio_presentation_screen_settings_SettingsViewModel = "islam.galrivio.presentation.screen.settings.SettingsViewModel";

      static String islam_galrivio_presentation_screen_widgets_banner_mvi_BannerViewModel = "islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel";

      static String islam_galrivio_presentation_screen_widgets_stories_mvi_StoriesViewModel = "islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel";

      static String islam_galrivio_qibla_presentation_QiblaViewModel = "islam.galrivio.qibla.presentation.QiblaViewModel";

      static String islam_galrivio_services_presentation_ServicesViewModel = "islam.galrivio.services.presentation.ServicesViewModel";

      static String islam_galrivio_specialdays_presentation_SpecialDaysViewModel = "islam.galrivio.specialdays.presentation.SpecialDaysViewModel";

      static String islam_galrivio_specialdayswidget_presentation_SpecialDayViewModel = "islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel";

      // Typed fields keep the view model classes that the keys above name.
      calendar.presentation.CalendarViewModel islam_features_calendar_calendar_impl_presentation_CalendarViewModel2;

      rating.RatingViewModel islam_features_evaluation_impl_presentation_EvaluationViewModel2;

      islam.galrivio.appwidgets.presentation.selection.WidgetSelectionViewModel islam_galrivio_appwidgets_presentation_selection_WidgetSelectionViewModel2;

      islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleViewModel islam_galrivio_fastingtimeschedule_presentation_FastingTimeScheduleViewModel2;

      islam.galrivio.fastingtimewidget.internal.mvi.FastingTimeViewModel islam_galrivio_fastingtimewidget_internal_mvi_FastingTimeWidgetViewModel2;

      islam.galrivio.languages.presentation.LanguagesViewModel islam_galrivio_languages_presentation_LanguagesViewModel2;

      islam.galrivio.locationmap.presentation.screen.locationmap.LocationMapViewModel islam_galrivio_locationmap_presentation_screen_locationmap_LocationMapViewModel2;

      islam.galrivio.locationmap.presentation.screen.locatyiontype.NotificationsViewModel islam_galrivio_locationmap_presentation_screen_locatyiontype_LocationTypeViewModel2;

      islam.galrivio.manuallocationselection.presentation.mvi.ManualLocationSelectionViewModel islam_galrivio_manuallocationselection_presentation_mvi_ManualLocationSelectionViewModel2;

      islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel islam_galrivio_notificationsetting_presentation_NotificationVieModel2;

      islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel islam_galrivio_prayertimeschedule_presentation_mvi_PrayerTimeScheduleViewModel2;

      islam.galrivio.prayertimewidget.internal.mvi.PrayerTimesViewModel islam_galrivio_prayertimewidget_internal_mvi_PrayerTimeWidgetViewModel2;

      islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel islam_galrivio_presentation_screen_addingtimes_AddingTimesViewModel2;

      islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionViewModel islam_galrivio_presentation_screen_donationsubscription_DonationSubscriptionViewModel2;

      islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionViewModel islam_galrivio_presentation_screen_madhhabselection_MadhhabSelectionViewModel2;

      islam.galrivio.presentation.screen.main.MainViewModel islam_galrivio_presentation_screen_main_MainViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel islam_galrivio_presentation_screen_notificationfeature_notifications_mvi_NotificationsViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel islam_galrivio_presentation_screen_notificationfeature_preparetimeparams_mvi_PrepareTimeParamsViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.NotificationSoundsViewModel islam_galrivio_presentation_screen_notificationfeature_sounds_mvi_NotificationSoundsViewModel2;

      islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel islam_galrivio_presentation_screen_notificationfeature_timeparams_mvi_TimeParamsViewModel2;

      islam.galrivio.presentation.screen.onboarding.location.LocationViewModel islam_galrivio_presentation_screen_onboarding_location_OnBoardingLocationViewModel2;

      islam.galrivio.presentation.screen.onboarding.notifications.NotificationsViewModel islam_galrivio_presentation_screen_onboarding_notifications_OnBoardingNotificationsViewModel2;

      islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel islam_galrivio_presentation_screen_onboarding_welcome_OnBoardingWelcomeViewModel2;

      islam.galrivio.presentation.screen.payment.PaymentViewModel islam_galrivio_presentation_screen_payment_PaymentViewModel2;

      islam.galrivio.presentation.screen.prayertimes.PrayerTimesViewModel islam_galrivio_presentation_screen_prayertimes_PrayerTimesViewModel2;

      islam.galrivio.presentation.screen.settings.SettingsViewModel islam_galrivio_presentation_screen_settings_SettingsViewModel2;

      islam.galrivio.presentation.screen.widgets.banner.mvi.BannerViewModel islam_galrivio_presentation_screen_widgets_banner_mvi_BannerViewModel2;

      islam.galrivio.presentation.screen.widgets.stories.mvi.StoriesViewModel islam_galrivio_presentation_screen_widgets_stories_mvi_StoriesViewModel2;

      islam.galrivio.qibla.presentation.QiblaViewModel islam_galrivio_qibla_presentation_QiblaViewModel2;

      islam.galrivio.services.presentation.ServicesViewModel islam_galrivio_services_presentation_ServicesViewModel2;

      islam.galrivio.specialdays.presentation.SpecialDaysViewModel islam_galrivio_specialdays_presentation_SpecialDaysViewModel2;

      islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel islam_galrivio_specialdayswidget_presentation_SpecialDayViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }
}
