/*
 * Builds PrayerTimeFacadeImpl instances from fourteen InstanceProviders. create stores the
 * providers; get calls each one and casts its result to the matching constructor type; newInstance
 * performs the construction, so it can also be called with ready-made dependencies. Nothing is
 * resolved until get runs, and each get call produces a new facade.
 */
package ru.galrivio.prayertimes.internal;

import android.content.Context;

import ru.galrivio.location.api.LocationFacade;
import ru.galrivio.prayertimes.internal.notifications.NotificationParamsRepository;
import ru.galrivio.prayertimes.internal.notifications.NotificationTimeHelper;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsHandler;
import ru.galrivio.prayertimes.internal.prayertime.repository.IqamaParamsRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.MadhabRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesVisibleRepository;

import unnamed.IaSubscriptions;
import unnamed.InstanceProvider;
import unnamed.NotificationContent;
import unnamed.NotificationManagerWrapper;

public final class PrayerTimeFacadeImpl_Factory implements InstanceProvider {
    /**
     * The providers are untyped, so a provider yielding the wrong type is only detected by the
     * cast in get, as a ClassCastException.
     */
    private final InstanceProvider applicationContextProvider;
    private final InstanceProvider locationFacadeProvider;
    private final InstanceProvider madhabRepositoryProvider;
    private final InstanceProvider timesRepositoryProvider;
    private final InstanceProvider timesVisibleRepositoryProvider;
    private final InstanceProvider notificationTimeHelperProvider;
    private final InstanceProvider notificationParamsRepositoryProvider;
    /**
     * A PrayerTimePlayerImpl_Factory fits here, since its get returns a PrayerTimePlayerImpl.
     */
    private final InstanceProvider prayerTimePlayerProvider;
    private final InstanceProvider iaSubscriptionsProvider;
    private final InstanceProvider iqamaParamsRepositoryProvider;
    /**
     * Its value is cast to NotificationManagerWrapper in get.
     */
    private final InstanceProvider notificationManagerCompatProvider;
    private final InstanceProvider prayerParamsHandlerProvider;
    /**
     * Must yield a String; a null value passes the cast and reaches the facade constructor as
     * null.
     */
    private final InstanceProvider notificationIconNameProvider;
    private final InstanceProvider notificationContentProvider;

    /**
     * Private, so instances come only from create. Providers are stored without null checks, so a
     * null provider fails only when get calls it.
     */
    private PrayerTimeFacadeImpl_Factory(InstanceProvider applicationContextProvider, InstanceProvider locationFacadeProvider, InstanceProvider madhabRepositoryProvider, InstanceProvider timesRepositoryProvider, InstanceProvider timesVisibleRepositoryProvider, InstanceProvider notificationTimeHelperProvider, InstanceProvider notificationParamsRepositoryProvider, InstanceProvider prayerTimePlayerProvider, InstanceProvider iaSubscriptionsProvider, InstanceProvider iqamaParamsRepositoryProvider, InstanceProvider notificationManagerCompatProvider, InstanceProvider prayerParamsHandlerProvider, InstanceProvider notificationIconNameProvider, InstanceProvider notificationContentProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.locationFacadeProvider = locationFacadeProvider;
        this.madhabRepositoryProvider = madhabRepositoryProvider;
        this.timesRepositoryProvider = timesRepositoryProvider;
        this.timesVisibleRepositoryProvider = timesVisibleRepositoryProvider;
        this.notificationTimeHelperProvider = notificationTimeHelperProvider;
        this.notificationParamsRepositoryProvider = notificationParamsRepositoryProvider;
        this.prayerTimePlayerProvider = prayerTimePlayerProvider;
        this.iaSubscriptionsProvider = iaSubscriptionsProvider;
        this.iqamaParamsRepositoryProvider = iqamaParamsRepositoryProvider;
        this.notificationManagerCompatProvider = notificationManagerCompatProvider;
        this.prayerParamsHandlerProvider = prayerParamsHandlerProvider;
        this.notificationIconNameProvider = notificationIconNameProvider;
        this.notificationContentProvider = notificationContentProvider;
    }

    /**
     * Arguments are positional and must match the field order: swapping two providers compiles,
     * but get then casts each value to the other's type and fails.
     */
    public static PrayerTimeFacadeImpl_Factory create(InstanceProvider applicationContextProvider, InstanceProvider locationFacadeProvider, InstanceProvider madhabRepositoryProvider, InstanceProvider timesRepositoryProvider, InstanceProvider timesVisibleRepositoryProvider, InstanceProvider notificationTimeHelperProvider, InstanceProvider notificationParamsRepositoryProvider, InstanceProvider prayerTimePlayerProvider, InstanceProvider iaSubscriptionsProvider, InstanceProvider iqamaParamsRepositoryProvider, InstanceProvider notificationManagerCompatProvider, InstanceProvider prayerParamsHandlerProvider, InstanceProvider notificationIconNameProvider, InstanceProvider notificationContentProvider) {
        return new PrayerTimeFacadeImpl_Factory(applicationContextProvider, locationFacadeProvider, madhabRepositoryProvider, timesRepositoryProvider, timesVisibleRepositoryProvider, notificationTimeHelperProvider, notificationParamsRepositoryProvider, prayerTimePlayerProvider, iaSubscriptionsProvider, iqamaParamsRepositoryProvider, notificationManagerCompatProvider, prayerParamsHandlerProvider, notificationIconNameProvider, notificationContentProvider);
    }

    /**
     * Static path that constructs the facade directly from ready dependencies, without any
     * providers, passing them in the order of the PrayerTimeFacadeImpl constructor.
     */
    public static PrayerTimeFacadeImpl newInstance(
            Context context,
            LocationFacade locationFacade,
            MadhabRepository madhabRepository,
            TimesRepository timesRepository,
            TimesVisibleRepository timesVisibleRepository,
            NotificationTimeHelper notificationTimeHelper,
            NotificationParamsRepository notificationParamsRepository,
            PrayerTimePlayerImpl prayerTimePlayerImpl,
            IaSubscriptions iaSubscriptions,
            IqamaParamsRepository iqamaParamsRepository,
            NotificationManagerWrapper notificationManager,
            PrayerParamsHandler prayerParamsHandler,
            String notificationIconName,
            NotificationContent notificationContent
    ) {
        // The single construction point, reached both by get and by direct callers of newInstance.
        return new PrayerTimeFacadeImpl(
                context,
                locationFacade,
                madhabRepository,
                timesRepository,
                timesVisibleRepository,
                notificationTimeHelper,
                notificationParamsRepository,
                prayerTimePlayerImpl,
                iaSubscriptions,
                iqamaParamsRepository,
                notificationManager,
                prayerParamsHandler,
                notificationIconName,
                notificationContent
        );
    }

    /**
     * Each call resolves all fourteen providers in argument order and builds a fresh facade.
     * Whether dependencies are shared across calls depends only on what the providers return.
     */
    @Override
    public PrayerTimeFacadeImpl get() {
        // If timesRepositoryProvider returned a MadhabRepository, the cast to TimesRepository
        // would throw before the facade is built, and none of the later providers would be called.
        return newInstance(
                (Context) this.applicationContextProvider.get(),
                (LocationFacade) this.locationFacadeProvider.get(),
                (MadhabRepository) this.madhabRepositoryProvider.get(),
                (TimesRepository) this.timesRepositoryProvider.get(),
                (TimesVisibleRepository) this.timesVisibleRepositoryProvider.get(),
                (NotificationTimeHelper) this.notificationTimeHelperProvider.get(),
                (NotificationParamsRepository) this.notificationParamsRepositoryProvider.get(),
                (PrayerTimePlayerImpl) this.prayerTimePlayerProvider.get(),
                (IaSubscriptions) this.iaSubscriptionsProvider.get(),
                (IqamaParamsRepository) this.iqamaParamsRepositoryProvider.get(),
                (NotificationManagerWrapper) this.notificationManagerCompatProvider.get(),
                (PrayerParamsHandler) this.prayerParamsHandlerProvider.get(),
                (String) this.notificationIconNameProvider.get(),
                (NotificationContent) this.notificationContentProvider.get()
        );
    }
}
