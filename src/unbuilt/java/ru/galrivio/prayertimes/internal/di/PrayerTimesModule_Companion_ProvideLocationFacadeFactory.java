/*
 * Exposes Companion.provideLocationFacade as a vp5 built from the context and API-key providers.
 * get() resolves both on each call and routes them through the static method, which builds the
 * facade through the module and passes it to ck3.f before returning it.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import ru.galrivio.location.api.LocationFacade;

import unnamed.ck3;
import unnamed.vp5;

public final class PrayerTimesModule_Companion_ProvideLocationFacadeFactory implements vp5 {
  private final vp5 applicationContextProvider;

  private final vp5 apiKeyProvider;

  private PrayerTimesModule_Companion_ProvideLocationFacadeFactory(
      vp5 applicationContextProvider, vp5 apiKeyProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public LocationFacade get() {
    // The key cast assumes the component wired apiKeyProvider, which initialize builds from the
    // non-null key.
    return provideLocationFacade((Context) applicationContextProvider.get(), (String) apiKeyProvider.get());
  }

  public static PrayerTimesModule_Companion_ProvideLocationFacadeFactory create(
      vp5 applicationContextProvider, vp5 apiKeyProvider) {
    return new PrayerTimesModule_Companion_ProvideLocationFacadeFactory(applicationContextProvider, apiKeyProvider);
  }

  public static LocationFacade provideLocationFacade(Context applicationContext, String apiKey) {
    // Goes through LocationFacadeBuilder in the module, with the key applied before build().
    LocationFacade facade = PrayerTimesModule.COMPANION.provideLocationFacade(applicationContext, apiKey);
    ck3.f(facade);
    return facade;
  }
}
