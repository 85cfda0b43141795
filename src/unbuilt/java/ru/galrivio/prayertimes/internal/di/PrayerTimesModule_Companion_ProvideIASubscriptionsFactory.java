/*
 * Exposes Companion.provideIASubscriptions as a vp5 built from the context and API-key providers.
 * Each get() resolves both values and calls the static method, which asks the module and passes
 * the result to ck3.f before returning it.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import unnamed.IASubscriptions;
import unnamed.ck3;
import unnamed.vp5;

public final class PrayerTimesModule_Companion_ProvideIASubscriptionsFactory implements vp5 {
  private final vp5 applicationContextProvider;

  private final vp5 apiKeyProvider;

  private PrayerTimesModule_Companion_ProvideIASubscriptionsFactory(
      vp5 applicationContextProvider, vp5 apiKeyProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public IASubscriptions get() {
    // Both values are cast; the component supplies the same key provider used by the location
    // facade.
    return provideIASubscriptions((Context) applicationContextProvider.get(), (String) apiKeyProvider.get());
  }

  public static PrayerTimesModule_Companion_ProvideIASubscriptionsFactory create(
      vp5 applicationContextProvider, vp5 apiKeyProvider) {
    return new PrayerTimesModule_Companion_ProvideIASubscriptionsFactory(applicationContextProvider, apiKeyProvider);
  }

  public static IASubscriptions provideIASubscriptions(Context applicationContext, String apiKey) {
    // The same key reaches both this call and the location facade builder.
    IASubscriptions subscriptions = PrayerTimesModule.COMPANION.provideIASubscriptions(applicationContext, apiKey);
    ck3.f(subscriptions);
    return subscriptions;
  }
}
