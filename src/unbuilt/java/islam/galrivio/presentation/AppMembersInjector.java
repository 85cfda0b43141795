package islam.galrivio.presentation;

import remoteconfig.RemoteConfig;
import ru.galrivio.location.api.LocationFacadeApi;
import ru.galrivio.prayertimes.api.PrayerTimeFacade;
import timezone.IaTimeZone;
import widgets.AppWidgets;

/**
 * Fills the five injected fields of App from their providers. Each injection calls get once per
 * provider.
 */
public final class AppMembersInjector implements n8.a_2 {
  private final fb.a_2 remoteConfigProvider;

  private final fb.a_2 locationFacadeApiProvider;

  private final fb.a_2 prayerTimeFacadeProvider;

  private final fb.a_2 iaTimeZoneProvider;

  private final fb.a_2 appWidgetsProvider;

  public AppMembersInjector(fb.a_2 remoteConfigProvider,
      fb.a_2 locationFacadeApiProvider,
      fb.a_2 prayerTimeFacadeProvider,
      fb.a_2 iaTimeZoneProvider,
      fb.a_2 appWidgetsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.locationFacadeApiProvider = locationFacadeApiProvider;
    this.prayerTimeFacadeProvider = prayerTimeFacadeProvider;
    this.iaTimeZoneProvider = iaTimeZoneProvider;
    this.appWidgetsProvider = appWidgetsProvider;
  }

  /**
   * Untyped entry point. Any instance that is not an App throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((App) instance);
  }

  /**
   * Fields are assigned in a fixed order. If a provider or cast throws partway through, the fields
   * after it stay unset.
   */
  public void injectMembers(App instance) {
    injectRemoteConfig(instance, (RemoteConfig) remoteConfigProvider.get());
    injectLocationFacadeApi(instance, (LocationFacadeApi) locationFacadeApiProvider.get());
    injectPrayerTimeFacade(instance, (PrayerTimeFacade) prayerTimeFacadeProvider.get());
    injectIaTimeZone(instance, (IaTimeZone) iaTimeZoneProvider.get());
    injectAppWidgets(instance, (AppWidgets) appWidgetsProvider.get());
  }

  public static n8.a_2 create(fb.a_2 remoteConfigProvider,
      fb.a_2 locationFacadeApiProvider,
      fb.a_2 prayerTimeFacadeProvider,
      fb.a_2 iaTimeZoneProvider,
      fb.a_2 appWidgetsProvider) {
    return new AppMembersInjector(remoteConfigProvider, locationFacadeApiProvider, prayerTimeFacadeProvider, iaTimeZoneProvider, appWidgetsProvider);
  }

  /**
   * These static setters assign a single field directly, without a provider, and do not check for
   * null.
   */
  public static void injectAppWidgets(App instance, AppWidgets appWidgets) {
    instance.appWidgets = appWidgets;
  }

  public static void injectIaTimeZone(App instance, IaTimeZone iaTimeZone) {
    instance.iaTimeZone = iaTimeZone;
  }

  public static void injectLocationFacadeApi(App instance,
      LocationFacadeApi locationFacadeApi) {
    instance.locationFacadeApi = locationFacadeApi;
  }

  public static void injectPrayerTimeFacade(App instance, PrayerTimeFacade prayerTimeFacade) {
    instance.prayerTimeFacade = prayerTimeFacade;
  }

  public static void injectRemoteConfig(App instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
