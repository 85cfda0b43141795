/*
 * Assembles the home, menu, story and donation use cases and the two recurrent repositories from
 * bindings in the other app.di modules. None of these use-case or repository bindings carries a
 * scope, so Hilt builds a new object on each injection, while most of what they receive
 * (AppPreferences, DatabaseReference, the feature APIs) are singletons. The two notification-sound
 * use cases come from static factories on PrayerTimeFacade's companion instead.
 */
package app.di

import android.appwidget.AppWidgetManager
import android.content.Context
import app.listeners.ExtendedListener
import app.navgraph.NavGraphRegistrar
import preferences.AppPreferences
import feature.QiblaApi
import feature.ServicesApi
import feature.SpecialDaysApi
import app.vendor.ManufactureDataProvider
import feature.WebViewApi
import com.google.firebase.database.DatabaseReference
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import islam.galrivio.data.models.RecurrentStorage
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.data.repository.RecurrentRepository
import islam.galrivio.data.repository.RecurrentRepository2
import islam.galrivio.domain.RecurrentManager
import islam.galrivio.domain.usecase.DonateOptionsUseCase
import islam.galrivio.domain.usecase.HijriYearRangesUseCase
import islam.galrivio.domain.usecase.HomeSectionsUseCase
import islam.galrivio.domain.usecase.MenuSectionsUseCase
import islam.galrivio.domain.usecase.StoryListUseCase
import islam.galrivio.languages.api.LanguagesApi
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase

@Module
@InstallIn(SingletonComponent::class)
class DomainModule {

    @Provides
    fun provideGetStoriesUsecase(
        appPreferences: AppPreferences,
        rom: ManufactureDataProvider,
        appWidgetManager: AppWidgetManager
    ): StoryListUseCase = StoryListUseCase(
        appPreferences = appPreferences,
        rom = rom,
        appWidgetManager = appWidgetManager
    )

    @Provides
    fun provideGetSettingsUsecase(
        donateRepository: RecurrentPaymentRepository,
        recurrentDomain: RecurrentManager,
        locationFacadeApi: LocationFacadeApi,
        languagesApi: LanguagesApi
    ): MenuSectionsUseCase = MenuSectionsUseCase(
        donateRepository = donateRepository,
        recurrentDomain = recurrentDomain,
        locationFacadeApi = locationFacadeApi,
        languagesApi = languagesApi
    )

    /**
     * deviceId resolves to the unqualified String binding, the ANDROID_ID from
     * StorageModule.provideDeviseId; another unqualified String provider would make Dagger report
     * a duplicate binding here.
     */
    @Provides
    fun provideDeleteRecurrentUsecase(
        databaseReference: DatabaseReference,
        localRecurrentStorage: RecurrentStorage,
        deviceId: String
    ): RecurrentRepository = RecurrentRepository(
        databaseReference = databaseReference,
        localRecurrentStorage = localRecurrentStorage,
        deviceId = deviceId
    )

    /**
     * Each HomeSectionsUseCase shares the feature API singletons from ApiModule but gets its own
     * unscoped AppWidgetPickerNavGraph; evaluationApi is the ReviewHandler singleton.
     */
    @Provides
    fun provideGetFeatureApiUsecase(
        evaluationApi: ExtendedListener,
        webViewApi: WebViewApi,
        servicesApi: ServicesApi,
        specialDaysApi: SpecialDaysApi,
        qiblaApi: QiblaApi,
        languagesApi: LanguagesApi,
        appWidgets: NavGraphRegistrar
    ): HomeSectionsUseCase = HomeSectionsUseCase(
        evaluationApi = evaluationApi,
        webViewApi = webViewApi,
        servicesApi = servicesApi,
        specialDaysApi = specialDaysApi,
        qiblaApi = qiblaApi,
        languagesApi = languagesApi,
        appWidgets = appWidgets
    )

    /**
     * Shares the same DatabaseReference, singleton RecurrentStorage and device ID with
     * RecurrentRepository, so both see one local cache.
     */
    @Provides
    fun provideGetRecurrentUsecase(
        databaseReference: DatabaseReference,
        localRecurrentStorage: RecurrentStorage,
        appPreferences: AppPreferences,
        deviceId: String
    ): RecurrentRepository2 = RecurrentRepository2(
        databaseReference = databaseReference,
        localRecurrentStorage = localRecurrentStorage,
        appPreferences = appPreferences,
        deviceId = deviceId
    )

    /**
     * RecurrentPaymentRepository is the RepositoryModule singleton, so this use case and
     * MenuSectionsUseCase use one instance.
     */
    @Provides
    fun provideGetWidgetsUsecase(
        donateRepository: RecurrentPaymentRepository,
        appPreferences: AppPreferences,
        recurrentDomain: RecurrentManager
    ): DonateOptionsUseCase = DonateOptionsUseCase(
        donateRepository = donateRepository,
        appPreferences = appPreferences,
        recurrentDomain = recurrentDomain
    )

    /**
     * The bound type is inferred from the constructor call, so it is injected as
     * HijriYearRangesUseCase.
     */
    @Provides
    fun provideGetSpecialDaysUsecase() = HijriYearRangesUseCase()

    @Provides
    @Reusable
    fun provideGetLocalNotificationSoundsUseCase(
        @ApplicationContext context: Context
    ): GetLocalNotificationSoundsUsecase =
        PrayerTimeFacade.Companion
            .getLocalNotificationSoundsUsecase(context)

    /**
     * As with the local sounds, the use case comes from the companion, not from the injected
     * PrayerTimeFacade singleton.
     */
    @Provides
    @Reusable
    fun provideGetRemoteNotificationSoundsUseCase(
        @ApplicationContext context: Context
    ): GetRemoteNotificationSoundsUsecase =
        PrayerTimeFacade.Companion
            .getRemoteNotificationSoundsUsecase(context)
}
