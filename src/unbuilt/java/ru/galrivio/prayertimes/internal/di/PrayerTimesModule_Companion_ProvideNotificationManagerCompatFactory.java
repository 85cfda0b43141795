/*
 * Exposes Companion.provideNotificationManagerCompat as a vp5 over the context provider. get()
 * resolves the context, and the static method builds the dv4 through the module and passes it to
 * ck3.f before returning it.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import unnamed.ck3;
import unnamed.dv4;
import unnamed.vp5;

public final class PrayerTimesModule_Companion_ProvideNotificationManagerCompatFactory implements vp5 {
  private final vp5 applicationContextProvider;

  private PrayerTimesModule_Companion_ProvideNotificationManagerCompatFactory(
      vp5 applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public dv4 get() {
    // The dv4 type is kept as-is; this factory only resolves the context and delegates.
    return provideNotificationManagerCompat((Context) applicationContextProvider.get());
  }

  public static PrayerTimesModule_Companion_ProvideNotificationManagerCompatFactory create(
      vp5 applicationContextProvider) {
    return new PrayerTimesModule_Companion_ProvideNotificationManagerCompatFactory(applicationContextProvider);
  }

  public static dv4 provideNotificationManagerCompat(
      Context appContext) {
    dv4 notificationManager = PrayerTimesModule.COMPANION.provideNotificationManagerCompat(appContext);
    ck3.f(notificationManager);
    return notificationManager;
  }
}
