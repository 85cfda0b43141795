/*
 * Exposes Android system services and small helpers to the graph with mixed scopes:
 * AppWidgetManager and the version code are created once, NotificationsUtil is @Reusable, and
 * UpdateEvents and NotificationSoundsUiMapper are rebuilt on each injection.
 */
package app.di

import android.appwidget.AppWidgetManager
import android.content.Context
import app.config.UpdateEvents
import soundsui.NotificationSoundsUiMapper
import app.util.AppUtils
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import payment.NotificationsUtil

@Module
@InstallIn(SingletonComponent::class)
class SystemModule {

    @Provides
    @Reusable
    fun provideNotificationsUtil(
        @ApplicationContext context: Context
    ): NotificationsUtil = NotificationsUtil(context)

    @Provides
    @Singleton
    fun provideAppWidgetManager(
        context: Context
    ): AppWidgetManager = AppWidgetManager.getInstance(context)

    /**
     * The version code is bound as a bare Long, so another unqualified Long provider would clash
     * with it.
     */
    @Provides
    @Singleton
    fun provideVersionCode(context: Context): Long = AppUtils.versionCode(context)


    /**
     * Unscoped, so each injection site gets its own UpdateEvents instead of a shared one.
     */
    @Provides
    fun provideRemoteConfigUpdated(): UpdateEvents = UpdateEvents()

    @Provides
    fun provideNotificationSoundsUiMapper(
        @ApplicationContext context: Context
    ): NotificationSoundsUiMapper =
        NotificationSoundsUiMapper(
            context = context,
            resources = context.resources
        )
}
