/*
 * Keeps one process-wide dependency graph and hands out its facade. init builds a Dagger component
 * from the context, the API key and the optional analytics, locale and open-app config, stores it,
 * and returns its facade. facade() reads the stored component back, and before any init it falls
 * through to cu1.i with a message asking for init first. The two sound use-case getters build new
 * implementations straight from a context and do not depend on init.
 */
package ru.galrivio.prayertimes.api

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase
import ru.galrivio.prayertimes.internal.di.DaggerPrayerTimesComponent
import ru.galrivio.prayertimes.internal.di.PrayerTimesComponent
import ru.galrivio.prayertimes.internal.notifications.usecase.GetLocalNotificationSoundsUseCaseImpl
import ru.galrivio.prayertimes.internal.notifications.usecase.GetRemoteNotificationSoundsUseCaseImpl
import unnamed.bh3
import unnamed.cu1

object PrayerTimeSdk {

    /**
     * Atomic, so a component stored by init on one thread is seen by facade() on another. Each
     * init call replaces the previous value, so the latest call wins.
     */
    internal val componentRef = AtomicReference<PrayerTimesComponent?>()


    @JvmStatic
    fun facade(): PrayerTimeFacade =
        componentRef.get()?.facade()
            ?: cu1.i("PrayerTimeSdk is not initialized. Call PrayerTimeSdk.init(...) first.")


    /**
     * Builds a fresh component on every call; a facade returned by an earlier call keeps referring
     * to the earlier component's graph.
     */
    @JvmStatic
    fun init(
        context: Context,
        apiKey: String,
        analyticsService: PrayerTimeAnalyticsService? = null,
        locale: String? = null,
        openAppConfig: bh3? = null
    ): PrayerTimeFacade = DaggerPrayerTimesComponent
        .factory()
        .create(
            context,
            apiKey,
            analyticsService,
            locale,
            openAppConfig
        )
        .also { componentRef.set(it) }
        .facade()


    fun getLocalNotificationSoundsUsecase(context: Context): GetLocalNotificationSoundsUsecase =
        GetLocalNotificationSoundsUseCaseImpl(context)


    fun getRemoteNotificationSoundsUsecase(context: Context): GetRemoteNotificationSoundsUsecase =
        GetRemoteNotificationSoundsUseCaseImpl(context)
}
