/*
 * Builds the prayer-times object graph from five creation arguments, then hands out the shared
 * facade and injects two Android components. factory() returns a Factory whose create rejects a
 * null context or API key before building the component. The component constructor runs initialize
 * once, which assigns each provider field from fields already assigned, so assignment order
 * follows dependencies. facade() and both inject methods read those fields, so they rely on
 * initialize having run to its end. The optional analytics service, icon name and notification
 * content may be null; in that case xb2.c is used in their place.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import java.util.Objects;

import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService;
import ru.galrivio.prayertimes.api.PrayerTimeFacade;
import ru.galrivio.prayertimes.internal.PrayerTimeFacadeImpl_Factory;
import ru.galrivio.prayertimes.internal.PrayerTimePlayerImpl;
import ru.galrivio.prayertimes.internal.notifications.service.NotificationShowService;
import ru.galrivio.prayertimes.internal.notifications.service.NotificationShowService_MembersInjector;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsAnalytics;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsAnalyticsImpl_Factory;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsWorker;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsWorker_MembersInjector;

import unnamed.NotificationContent;
import unnamed.br1;
import unnamed.cu1;
import unnamed.vp5;
import unnamed.xb2;

public final class DaggerPrayerTimesComponent {
  /**
   * Private so that instances come only through factory(); the class itself holds no state.
   */
  private DaggerPrayerTimesComponent() {
  }

  /**
   * Every call returns a fresh, stateless Factory, and every create call builds a separate
   * component with its own set of provider fields.
   */
  public static PrayerTimesComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PrayerTimesComponent.Factory {
    @Override
    public PrayerTimesComponent create(Context applicationContext, String apiKey,
        PrayerTimeAnalyticsService prayerParamsAnalytics, String notificationIconName,
        NotificationContent notificationContent) {
      // Only the context and the API key are checked here. The analytics service, icon name and
      // notification content pass through unchecked and may be null, which initialize handles by
      // substituting xb2.c.
      Objects.requireNonNull(applicationContext);
      Objects.requireNonNull(apiKey);
      return new PrayerTimesComponentImpl(applicationContext, apiKey, prayerParamsAnalytics, notificationIconName, notificationContent);
    }
  }

  /**
   * Keeps one provider field per binding, all of them assigned inside initialize. Fields are not
   * final, but no method shown here assigns them after construction.
   */
  private static final class PrayerTimesComponentImpl implements PrayerTimesComponent {
    vp5 applicationContextProvider;

    private final PrayerTimesComponentImpl prayerTimesComponentImpl = this;

    vp5 apiKeyProvider;

    vp5 provideIASubscriptionsProvider;

    vp5 provideLocationFacadeProvider;

    vp5 providePrayerTimesStorageProvider;

    vp5 provideMadhabRepositoryProvider;

    vp5 provideTimesVisibleRepositoryProvider;

    vp5 provideIqamaParamsRepositoryProvider;

    /**
     * Shared by the prayer-params handler binding and the params-analytics binding, so both
     * receive the same analytics service that was passed to create.
     */
    vp5 prayerTimeAnalyticsServiceProvider;

    vp5 provideWorkManagerProvider;

    vp5 provideGetPrayerParamsUseCaseImplProvider;

    vp5 provideTimesRepositoryProvider;

    vp5 provideNotificationParamsRepositoryProvider;

    vp5 provideNotificationTimeHelperProvider;

    /**
     * Read both by the facade factory and directly by injectNotificationShowService, so the
     * service and the facade draw their player from one provider.
     */
    vp5 providePrayerTimePlayerImplProvider;

    /**
     * Raw facade factory; facade() reads bindPrayerTimeFacadeProvider, which is br1.a applied to
     * this field.
     */
    vp5 prayerTimeFacadeImplProvider;

    vp5 bindPrayerTimeFacadeProvider;

    vp5 provideNotificationManagerCompatProvider;

    vp5 notificationIconNameProvider;

    vp5 notificationContentProvider;

    vp5 prayerParamsAnalyticsImplProvider;

    vp5 bindPrayerParamsAnalyticsProvider;

    public PrayerTimesComponentImpl(Context applicationContext, String apiKey,
        PrayerTimeAnalyticsService prayerParamsAnalytics, String notificationIconName,
        NotificationContent notificationContent) {

      // All wiring happens in this single call; the component keeps no reference to the raw
      // arguments beyond the providers built from them.
      initialize(applicationContext, apiKey, prayerParamsAnalytics, notificationIconName, notificationContent);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context applicationContext, final String apiKey,
        final PrayerTimeAnalyticsService prayerParamsAnalytics, final String notificationIconName,
        final NotificationContent notificationContent) {
      // Factory.create has already rejected a null context, so this branch runs only when the
      // constructor is reached another way. If cu1.q returns, initialize stops here and every
      // provider field stays null.
      if (applicationContext == null) {
        cu1.q("instance cannot be null");
        return;
      }
      this.applicationContextProvider = new xb2(applicationContext, (byte) 4);

      // Same guard for the key; at this point only applicationContextProvider has been assigned.
      if (apiKey == null) {
        cu1.q("instance cannot be null");
        return;
      }
      this.apiKeyProvider = new xb2(apiKey, (byte) 4);

      // Each create call captures the current value of the fields it is given. Both the context
      // and key providers must therefore be assigned above this line, or the factory would hold
      // null.
      this.provideLocationFacadeProvider = br1.a(PrayerTimesModule_Companion_ProvideLocationFacadeFactory.create(applicationContextProvider, apiKeyProvider));

      // Storage is assigned before the madhab, visible-times, iqama and notification-params
      // repositories, because all four capture this field.
      this.providePrayerTimesStorageProvider = br1.a(PrayerTimesModule_Companion_ProvidePrayerTimesStorageFactory.create(applicationContextProvider));

      this.provideMadhabRepositoryProvider = br1.a(PrayerTimesModule_Companion_ProvideMadhabRepositoryFactory.create(providePrayerTimesStorageProvider));

      this.provideTimesVisibleRepositoryProvider = br1.a(PrayerTimesModule_Companion_ProvideTimesVisibleRepositoryFactory.create(providePrayerTimesStorageProvider));

      this.provideIqamaParamsRepositoryProvider = br1.a(PrayerTimesModule_Companion_ProvideIqamaParamsRepositoryFactory.create(providePrayerTimesStorageProvider));

      // A null analytics service gives xb2.c instead of a wrapped value, so the handler and the
      // analytics impl still receive a non-null provider field.
      this.prayerTimeAnalyticsServiceProvider = prayerParamsAnalytics == null ? xb2.c : new xb2(prayerParamsAnalytics, (byte) 4);

      this.provideWorkManagerProvider = br1.a(PrayerTimesModule_Companion_ProvideWorkManagerFactory.create(applicationContextProvider));

      // The handler needs the analytics and WorkManager providers, so both assignments above must
      // come first.
      this.provideGetPrayerParamsUseCaseImplProvider = br1.a(PrayerTimesModule_Companion_ProvideGetPrayerParamsUseCaseImplFactory.create(applicationContextProvider, prayerTimeAnalyticsServiceProvider, provideWorkManagerProvider));

      // The times repository combines the visible, madhab and iqama repositories with the params
      // handler, so all four must already be assigned.
      this.provideTimesRepositoryProvider = br1.a(PrayerTimesModule_Companion_ProvideTimesRepositoryFactory.create(provideTimesVisibleRepositoryProvider, provideMadhabRepositoryProvider, provideIqamaParamsRepositoryProvider, provideGetPrayerParamsUseCaseImplProvider));

      this.provideNotificationParamsRepositoryProvider = br1.a(PrayerTimesModule_Companion_ProvideNotificationParamsRepositoryFactory.create(providePrayerTimesStorageProvider));

      // The notification time helper depends on the notification-params repository assigned on the
      // line just above, plus the visible-times repository.
      this.provideNotificationTimeHelperProvider = br1.a(PrayerTimesModule_Companion_ProvideNotificationTimeHelperFactory.create(applicationContextProvider, provideNotificationParamsRepositoryProvider, provideTimesVisibleRepositoryProvider));

      this.providePrayerTimePlayerImplProvider = br1.a(PrayerTimesModule_Companion_ProvidePrayerTimePlayerImplFactory.create(applicationContextProvider));

      this.provideIASubscriptionsProvider = br1.a(PrayerTimesModule_Companion_ProvideIASubscriptionsFactory.create(applicationContextProvider, apiKeyProvider));

      this.provideNotificationManagerCompatProvider = br1.a(PrayerTimesModule_Companion_ProvideNotificationManagerCompatFactory.create(applicationContextProvider));

      // Same null handling as for the analytics service: a missing icon name becomes xb2.c.
      this.notificationIconNameProvider = notificationIconName == null ? xb2.c : new xb2(notificationIconName, (byte) 4);

      this.notificationContentProvider = notificationContent == null ? xb2.c : new xb2(notificationContent, (byte) 4);

      // Takes 14 providers, and every one of them is assigned above this line. Moving any
      // assignment below it would pass a null field into the facade.
      this.prayerTimeFacadeImplProvider = PrayerTimeFacadeImpl_Factory.create(applicationContextProvider, provideLocationFacadeProvider, provideMadhabRepositoryProvider, provideTimesRepositoryProvider, provideTimesVisibleRepositoryProvider, provideNotificationTimeHelperProvider, provideNotificationParamsRepositoryProvider, providePrayerTimePlayerImplProvider, provideIASubscriptionsProvider, provideIqamaParamsRepositoryProvider, provideNotificationManagerCompatProvider, provideGetPrayerParamsUseCaseImplProvider, notificationIconNameProvider, notificationContentProvider);

      this.bindPrayerTimeFacadeProvider = br1.a(prayerTimeFacadeImplProvider);

      this.prayerParamsAnalyticsImplProvider = PrayerParamsAnalyticsImpl_Factory.create(prayerTimeAnalyticsServiceProvider);

      // The worker injection reads this wrapped provider, which is built over
      // PrayerParamsAnalyticsImpl_Factory and the analytics-service provider.
      this.bindPrayerParamsAnalyticsProvider = br1.a(prayerParamsAnalyticsImplProvider);
    }

    @Override
    public PrayerTimeFacade facade() {
      // Returns whatever bindPrayerTimeFacadeProvider yields, cast to the interface; the object
      // originates from PrayerTimeFacadeImpl_Factory.
      return (PrayerTimeFacade) bindPrayerTimeFacadeProvider.get();
    }

    private NotificationShowService injectNotificationShowService(
        NotificationShowService instance) {
      // Sets the player field on an existing service instance; the cast matches what the
      // PrayerTimePlayerImpl factory returns.
      NotificationShowService_MembersInjector.injectPlayer(instance, (PrayerTimePlayerImpl) providePrayerTimePlayerImplProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationShowService service) {
      // Public entry point; it discards the instance that the private helper returns.
      injectNotificationShowService(service);
    }

    private PrayerParamsWorker injectPrayerParamsWorker(PrayerParamsWorker instance) {
      // The analytics object can wrap xb2.c when no service was given to create.
      PrayerParamsWorker_MembersInjector.injectPrayerParamsAnalytics(instance, (PrayerParamsAnalytics) bindPrayerParamsAnalyticsProvider.get());
      return instance;
    }

    @Override
    public void inject(PrayerParamsWorker service) {
      injectPrayerParamsWorker(service);
    }
  }
}
