/*
 * Turns Companion.provideGetPrayerParamsUseCaseImpl into a vp5 that the component can wire. create
 * is the only way to construct it and stores three providers. get() resolves the context and
 * analytics service on each call but forwards the WorkManager provider unresolved. The static
 * method calls the module and passes the result to ck3.f before returning it.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsHandler;

import unnamed.ck3;
import unnamed.vp5;
import unnamed.wp5;

public final class PrayerTimesModule_Companion_ProvideGetPrayerParamsUseCaseImplFactory implements vp5 {
  private final vp5 applicationContextProvider;

  private final vp5 prayerTimeAnalyticsServiceProvider;

  private final vp5 workManagerProvider;

  private PrayerTimesModule_Companion_ProvideGetPrayerParamsUseCaseImplFactory(
      vp5 applicationContextProvider,
      vp5 prayerTimeAnalyticsServiceProvider,
      vp5 workManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.prayerTimeAnalyticsServiceProvider = prayerTimeAnalyticsServiceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public PrayerParamsHandler get() {
    // The analytics provider can be xb2.c when no service was given, so its value is cast without
    // any other check.
    return provideGetPrayerParamsUseCaseImpl((Context) applicationContextProvider.get(), (PrayerTimeAnalyticsService) prayerTimeAnalyticsServiceProvider.get(), workManagerProvider);
  }

  public static PrayerTimesModule_Companion_ProvideGetPrayerParamsUseCaseImplFactory create(
      vp5 applicationContextProvider,
      vp5 prayerTimeAnalyticsServiceProvider,
      vp5 workManagerProvider) {
    return new PrayerTimesModule_Companion_ProvideGetPrayerParamsUseCaseImplFactory(applicationContextProvider, prayerTimeAnalyticsServiceProvider, workManagerProvider);
  }

  public static PrayerParamsHandler provideGetPrayerParamsUseCaseImpl(
      Context applicationContext, PrayerTimeAnalyticsService prayerTimeAnalyticsService,
      wp5 workManagerProvider) {
    // Delegates to the module's single Companion, so any construction rules stay in
    // PrayerTimesModule.
    PrayerParamsHandler handler = PrayerTimesModule.COMPANION.provideGetPrayerParamsUseCaseImpl(applicationContext, prayerTimeAnalyticsService, workManagerProvider);
    ck3.f(handler);
    return handler;
  }
}
