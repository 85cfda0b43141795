/*
 * Creates the externally supplied services, the time-zone client, the location facade and the
 * prayer-time facade, once per process, each initialized with the GALRIVIO_API_KEY constant from
 * the companion.
 */
package app.di

import android.content.Context
import app.analytics2.LocationAnalyticsAdapter
import app.analytics2.PrayerTimeAnalyticsAdapter
import timezone.IaTimeZone
import timezone.TimeZoneFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import islam.islamapp.R
import islam.galrivio.presentation.mainactivity.MainActivity
import javax.inject.Singleton
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.PrayerTimeFacade

@Module
@InstallIn(SingletonComponent::class)
class ExternalApiModule {

    @Provides
    @Singleton
    fun provideIATimeZone(
        @ApplicationContext context: Context
    ): IaTimeZone = TimeZoneFactory
        .create(context, GALRIVIO_API_KEY)

    /**
     * The location analytics adapter is given the FirebaseRemoteConfig singleton from
     * StorageModule.
     */
    @Provides
    @Singleton
    fun provideLocationFacadeApi(
        @ApplicationContext context: Context,
        remoteConfig: FirebaseRemoteConfig
    ): LocationFacadeApi = LocationFacadeApi
        .initialize(
            context,
            GALRIVIO_API_KEY,
            LocationAnalyticsAdapter(remoteConfig)
        )


    /**
     * The binding is the object returned by enableNotification, called on the freshly initialized
     * facade, so notifications are set up with this icon and with MainActivity as launchActivity
     * before anything injects the facade.
     */
    @Provides
    @Singleton
    fun providePrayerTimeFacade(
        @ApplicationContext context: Context
    ): PrayerTimeFacade = PrayerTimeFacade.initialize(
        context = context,
        galrivioApiKey = GALRIVIO_API_KEY,
        prayerTimeAnalytics = PrayerTimeAnalyticsAdapter()
    ).enableNotification(
        icon = R.drawable.ic_misky_notification,
        launchActivity = MainActivity::class
    )

    companion object {
        const val GALRIVIO_API_KEY = "YOUR_GALRIVIO_API_KEY"
    }
}
