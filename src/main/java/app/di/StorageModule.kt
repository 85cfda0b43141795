/*
 * Supplies the app-wide storage and configuration singletons: preferences, banner storage, the
 * Firebase database root, the Remote Config instance, a time converter, and the device ID String
 * injected wherever a deviceId parameter appears.
 */
package app.di

import android.content.Context
import android.provider.Settings
import android.text.format.DateFormat
import preferences.AppPreferences
import app.time.TimeConverter
import app.time.TimeConverterImpl
import app.util.AppUtils
import banner.BannerPreferences
import banner.BannerStore
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class StorageModule {

    /**
     * The 24-hour setting is read once when the singleton is created, so a later change to the
     * system clock format is not picked up until the process restarts.
     */
    @Provides
    @Singleton
    fun provideTimeConverter(@ApplicationContext context: Context): TimeConverter =
        TimeConverterImpl(DateFormat.is24HourFormat(context))

    @Provides
    @Singleton
    fun provideAppPreferences(@ApplicationContext context: Context): AppPreferences =
        AppPreferences(context)

    @Provides
    @Singleton
    fun provideDatabaseReference(): DatabaseReference {
        // Root reference of the default FirebaseDatabase instance.
        return FirebaseDatabase.getInstance().reference
    }

    @Provides
    @Singleton
    fun provideDeviseId(@ApplicationContext context: Context): String {
        // The ANDROID_ID is read once and cached for the process.
        if (AppUtils.deviceId == null) {
            // Settings.Secure.getString may return null here.
            AppUtils.deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        // Throws IllegalArgumentException if the ID is still null, which fails creation of every
        // binding that needs the device ID.
        return requireNotNull(AppUtils.deviceId)
    }

    @Provides
    @Singleton
    fun provideBannersStorage(@ApplicationContext context: Context): BannerStore =
        BannerPreferences(context)

    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
