/*
 * Provides the singleton data-layer objects: the recurrent-payment repository and its local cache,
 * the feedback and banner repositories, and the system TelephonyManager. Most of them wire
 * together bindings from StorageModule (AppPreferences, DatabaseReference, FirebaseRemoteConfig,
 * the device ID String, BannerStore) and LocationFacadeApi from ExternalApiModule.
 */
package app.di

import android.content.Context
import android.telephony.TelephonyManager
import preferences.AppPreferences
import banner.BannersRepository
import banner.BannerStore
import com.google.firebase.database.DatabaseReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import islam.galrivio.data.models.RecurrentStorage
import islam.galrivio.data.repository.BannerRepositoryImpl
import islam.galrivio.data.repository.FeedbackRepository
import islam.galrivio.data.repository.RecurrentPaymentRepository
import islam.galrivio.domain.RecurrentManager
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import ru.galrivio.location.api.LocationFacadeApi

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * deviseId is the ANDROID_ID string from StorageModule, and the injected CoroutineScope is
     * handed over as externalScope.
     */
    @Provides
    @Singleton
    fun provideDonateRepository(
        remoteConfig: FirebaseRemoteConfig,
        appPreferences: AppPreferences,
        databaseReference: DatabaseReference,
        deviseId: String,
        coroutineScope: CoroutineScope,
        recurrentDomain: RecurrentManager
    ): RecurrentPaymentRepository = RecurrentPaymentRepository(
        remoteConfig = remoteConfig,
        appPreferences = appPreferences,
        databaseReference = databaseReference,
        deviceId = deviseId,
        externalScope = coroutineScope,
        recurrentDomain = recurrentDomain
    )

    /**
     * Built from AppPreferences alone; as a singleton it is the one cache shared by
     * RecurrentRepository and RecurrentRepository2.
     */
    @Provides
    @Singleton
    fun provideRecurrentPaymentCacheRepository(
        appPreferences: AppPreferences
    ): RecurrentStorage = RecurrentStorage(appPreferences)

    /**
     * The return type is inferred, so this is bound as FeedbackRepository itself rather than as an
     * interface.
     */
    @Provides
    @Singleton
    fun provideEvaluationRepository(
        databaseReference: DatabaseReference,
        @ApplicationContext context: Context,
        locationFacadeApi: LocationFacadeApi
    ) = FeedbackRepository(databaseReference, context, locationFacadeApi)

    @Provides
    @Singleton
    fun provideTelephonyManager(@ApplicationContext context: Context): TelephonyManager {
        // The non-null as cast throws if getSystemService returns null.
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * BannerStore here is the BannerPreferences singleton from StorageModule.
     */
    @Provides
    @Singleton
    fun provideBannersRepository(
        remoteConfig: FirebaseRemoteConfig,
        bannersStorage: BannerStore,
        locationFacadeApi: LocationFacadeApi
    ): BannersRepository = BannerRepositoryImpl(remoteConfig, bannersStorage, locationFacadeApi)
}
