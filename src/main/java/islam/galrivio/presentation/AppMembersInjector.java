/*
 * Dagger members injector that fills App's fields from five providers. injectMembers calls get on
 * each provider at injection time, casts the result to the field's type and writes it through a
 * static per-field setter, in a fixed order: remote config, location facade, prayer time facade,
 * time zone, then widgets. The static setters only assign a field, so they can also be called
 * directly, for example to set up an App in a test.
 */
package islam.galrivio.presentation;

import app.config.UpdateEvents;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ru.galrivio.location.api.LocationFacadeApi;
import ru.galrivio.prayertimes.api.PrayerTimeFacade;
import timezone.IaTimeZone;
import app.navgraph.NavGraphRegistrar;

public final class AppMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider remoteConfigProvider;

  private final javax.inject.Provider locationFacadeApiProvider;

  private final javax.inject.Provider prayerTimeFacadeProvider;

  private final javax.inject.Provider iaTimeZoneProvider;

  /**
   * Yields the NavGraphRegistrar that is written to App.appWidgets.
   */
  private final javax.inject.Provider appWidgetsProvider;

  public AppMembersInjector(javax.inject.Provider remoteConfigProvider,
      javax.inject.Provider locationFacadeApiProvider,
      javax.inject.Provider prayerTimeFacadeProvider,
      javax.inject.Provider iaTimeZoneProvider,
      javax.inject.Provider appWidgetsProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.locationFacadeApiProvider = locationFacadeApiProvider;
    this.prayerTimeFacadeProvider = prayerTimeFacadeProvider;
    this.iaTimeZoneProvider = iaTimeZoneProvider;
    this.appWidgetsProvider = appWidgetsProvider;
  }

  /**
   * Raw-type entry point required by dagger.MembersInjector; the cast throws ClassCastException
   * for any argument that is not an App.
   */
  public void injectMembers(Object instance) {
    injectMembers((App) instance);
  }

  /**
   * Each call asks every provider afresh, so an unscoped provider may give each injected App a new
   * object.
   */
  public void injectMembers(App instance) {
    injectRemoteConfig(instance, (FirebaseRemoteConfig) remoteConfigProvider.get());
    injectLocationFacadeApi(instance, (LocationFacadeApi) locationFacadeApiProvider.get());
    injectPrayerTimeFacade(instance, (PrayerTimeFacade) prayerTimeFacadeProvider.get());
    injectIaTimeZone(instance, (IaTimeZone) iaTimeZoneProvider.get());
    injectAppWidgets(instance, (NavGraphRegistrar) appWidgetsProvider.get());
  }

  /**
   * Static factory with the same effect as the constructor, returning the raw MembersInjector
   * type.
   */
  public static dagger.MembersInjector create(javax.inject.Provider remoteConfigProvider,
      javax.inject.Provider locationFacadeApiProvider,
      javax.inject.Provider prayerTimeFacadeProvider,
      javax.inject.Provider iaTimeZoneProvider,
      javax.inject.Provider appWidgetsProvider) {
    return new AppMembersInjector(remoteConfigProvider, locationFacadeApiProvider, prayerTimeFacadeProvider, iaTimeZoneProvider, appWidgetsProvider);
  }

  /**
   * Each static setter assigns one App field directly, so those fields must be visible from this
   * package.
   */
  public static void injectAppWidgets(App instance, NavGraphRegistrar appWidgets) {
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

  public static void injectRemoteConfigUpdated(App instance, UpdateEvents remoteConfigUpdated) {
    instance.remoteConfigUpdated = remoteConfigUpdated;
  }

  public static void injectRemoteConfig(App instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
