/*
 * Binds each feature API interface to its concrete navigation or route class in Hilt's singleton
 * component, so consumers such as HomeSectionsUseCase depend only on the interfaces. Most bindings
 * are @Singleton and build their class with no arguments, so each of those interfaces resolves to
 * one shared instance for the process. The two bindings that need a Context receive the
 * application context, never an activity.
 */
package app.di

import android.content.Context
import feature.FastingTimeScheduleApi
import app.listeners.ExtendedListener
import feature.LocationMapApi
import feature.ManualLocationSelectionApi
import app.navgraph.NavGraphRegistrar
import feature.PrayerTimeScheduleApi
import feature.QiblaApi
import app.review2.ReviewHandler
import feature.ServicesApi
import feature.SpecialDaysApi
import app.util.AppUtils
import feature.WebViewApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import islam.galrivio.appwidgets.presentation.AppWidgetPickerNavGraph
import islam.galrivio.fastingtimeschedule.FastingTimeScheduleNavigation
import islam.galrivio.languages.LanguageNavGraph
import islam.galrivio.languages.api.LanguagesApi
import islam.galrivio.locationmap.LocationMapRoute
import islam.galrivio.manuallocationselection.ManualLocationSelectionRoute
import islam.galrivio.prayertimeschedule.PrayerTimeScheduleDestination
import islam.galrivio.qibla.QiblaNavigation
import islam.galrivio.services.ServicesNavGraph
import islam.galrivio.specialdays.SpecialDaysNavGraph
import islam.galrivio.webview.SpecialDaysRoute
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    /**
     * The review handler is a process-wide singleton built with the app's version code.
     * AppUtils.versionCode returns it as a Long, which SystemModule also binds, and it is narrowed
     * here with toInt to the Int passed to ReviewHandler.
     */
    @Provides
    @Singleton
    fun provideEvaluationApi(
        @ApplicationContext applicationContext: Context
    ): ExtendedListener = ReviewHandler(
        context = applicationContext,
        versionCode = AppUtils.versionCode(applicationContext).toInt()
    )

    /**
     * Unlike the other bindings this one has no scope, so every injection site, including each
     * HomeSectionsUseCase, gets a fresh AppWidgetPickerNavGraph.
     */
    @Provides
    fun provideAppWidgets(
        @ApplicationContext applicationContext: Context
    ): NavGraphRegistrar = AppWidgetPickerNavGraph(applicationContext)

    @Provides
    @Singleton
    fun provideWebViewApi(): WebViewApi =
        SpecialDaysRoute()

    @Provides
    @Singleton
    fun provideServicesApi(): ServicesApi =
        ServicesNavGraph()

    @Provides
    @Singleton
    fun provideLocationMapApi(): LocationMapApi =
        LocationMapRoute()

    @Provides
    @Singleton
    fun provideManualLocationSelection(): ManualLocationSelectionApi =
        ManualLocationSelectionRoute()

    @Provides
    @Singleton
    fun providePrayerTimeScheduleApi(): PrayerTimeScheduleApi =
        PrayerTimeScheduleDestination()

    @Provides
    @Singleton
    fun provideFastingTimeScheduleApi(): FastingTimeScheduleApi =
        FastingTimeScheduleNavigation()

    @Provides
    @Singleton
    fun provideSpecialDaysApi(): SpecialDaysApi =
        SpecialDaysNavGraph()

    @Provides
    @Singleton
    fun provideQiblaApi(): QiblaApi =
        QiblaNavigation()

    @Provides
    @Singleton
    fun provideLanguagesApi(): LanguagesApi =
        LanguageNavGraph()
}
