/*
 * Describes how every prayer-times dependency is created. Two abstract bind methods map
 * PrayerParamsAnalyticsImpl and PrayerTimeFacadeImpl to their interfaces. The Companion holds the
 * concrete provide methods, reached through the single COMPANION instance. One PrayerTimesStorage,
 * built over the context's data store, feeds the madhab, visible-times, iqama and
 * notification-params repositories, which TimesRepository and NotificationTimeHelper then combine.
 * Each provide method builds a new object on every call; whether results are shared is decided by
 * the component that calls them.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import java.util.Objects;

import ru.galrivio.location.api.LocationFacade;
import ru.galrivio.location.api.LocationFacadeBuilder;
import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService;
import ru.galrivio.prayertimes.api.PrayerTimeFacade;
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl;
import ru.galrivio.prayertimes.internal.PrayerTimePlayerImpl;
import ru.galrivio.prayertimes.internal.notifications.NotificationParamsRepository;
import ru.galrivio.prayertimes.internal.notifications.NotificationTimeHelper;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsAnalytics;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsAnalyticsImpl;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsHandler;
import ru.galrivio.prayertimes.internal.prayertime.repository.IqamaParamsRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.MadhabRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesRepository;
import ru.galrivio.prayertimes.internal.prayertime.repository.TimesVisibleRepository;
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage;
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorageKt;
import ru.galrivio.prayertimes.internal.utils.WorkManagerUtilsKt;

import unnamed.IASubscriptions;
import unnamed.IASubscriptionsFactory;
import unnamed.dv4;
import unnamed.jy7;
import unnamed.wp5;

public interface PrayerTimesModule {

    /**
     * Has no body; the component uses PrayerParamsAnalyticsImpl_Factory wherever
     * PrayerParamsAnalytics is needed.
     */
    PrayerParamsAnalytics bindPrayerParamsAnalytics(PrayerParamsAnalyticsImpl prayerParamsAnalytics);

    /**
     * The provider factory classes call the provide methods through this constant.
     */
    Companion COMPANION = Companion.INSTANCE;

    PrayerTimeFacade bindPrayerTimeFacade(PrayerTimeFacadeImpl prayerTimeFacadeImpl);

    final class Companion {
        /**
         * The private constructor plus this field make INSTANCE the only Companion object.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final IASubscriptions provideIASubscriptions(Context context, @ApiKey String apiKey) {
            return IASubscriptionsFactory.create(context, apiKey);
        }

        public final LocationFacade provideLocationFacade(Context context, @ApiKey String apiKey) {
            // The key is set on the builder before build(), so the facade is created with it.
            return new LocationFacadeBuilder(context)
                    .apiKey(apiKey)
                    .build();
        }

        public final PrayerTimesStorage providePrayerTimesStorage(Context context) {
            // Wraps the data store obtained for this context; the repositories below all read
            // through the resulting storage.
            return new PrayerTimesStorage(PrayerTimesStorageKt.getDataStore(context));
        }

        /**
         * The component passes the same storage provider to this method and to the other three
         * storage-backed repositories.
         */
        public final MadhabRepository provideMadhabRepository(PrayerTimesStorage storage) {
            return new MadhabRepository(storage);
        }

        public final TimesVisibleRepository provideTimesVisibleRepository(PrayerTimesStorage storage) {
            return new TimesVisibleRepository(storage);
        }


        public final IqamaParamsRepository provideIqamaParamsRepository(PrayerTimesStorage storage) {
            return new IqamaParamsRepository(storage);
        }


        /**
         * The handler arrives under the name getPrayerParamsUseCase and is passed to
         * TimesRepository unchanged.
         */
        public final TimesRepository provideTimesRepository(TimesVisibleRepository timesVisibleRepository, MadhabRepository madhabRepository, IqamaParamsRepository iqamaParamsRepository, PrayerParamsHandler getPrayerParamsUseCase) {
            return new TimesRepository(timesVisibleRepository, madhabRepository, iqamaParamsRepository, getPrayerParamsUseCase);
        }

        public final jy7 provideWorkManager(Context context) {

            // The result comes from WorkManagerUtilsKt.safeWorkManager and is typed jy7.
            return WorkManagerUtilsKt.safeWorkManager(context);
        }


        /**
         * requireNonNull makes a null files directory or asset manager fail here, when the handler
         * is created. The WorkManager argument is the provider itself, not its value.
         */
        public final PrayerParamsHandler provideGetPrayerParamsUseCaseImpl(Context context, PrayerTimeAnalyticsService prayerTimeAnalyticsService, wp5 workManagerProvider) {
            return new PrayerParamsHandler(context, Objects.requireNonNull(context.getFilesDir()),
                    Objects.requireNonNull(context.getAssets()), workManagerProvider, prayerTimeAnalyticsService);
        }

        public final dv4 provideNotificationManagerCompat(Context appContext) {
            return new dv4(appContext);
        }

        public final PrayerTimePlayerImpl providePrayerTimePlayerImpl(Context context) {
            return new PrayerTimePlayerImpl(context);
        }

        /**
         * Reads the notification params and visible times, both backed by the shared storage.
         */
        public final NotificationTimeHelper provideNotificationTimeHelper(Context appContext, NotificationParamsRepository notificationParamsRepository, TimesVisibleRepository timesVisibleRepository) {
            return new NotificationTimeHelper(
                    appContext,
                    notificationParamsRepository,
                    timesVisibleRepository
            );
        }


        public final NotificationParamsRepository provideNotificationParamsRepository(PrayerTimesStorage prayerTimesStorage) {
            return new NotificationParamsRepository(prayerTimesStorage);
        }
    }
}
