/*
 * Supplies PrayerTimeScheduleApi from ApiModule.providePrayerTimeScheduleApi, which takes no
 * arguments. The factory holds just the module and forwards each get() to the static null-checked
 * method.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.PrayerTimeScheduleApi;
import dagger.internal.Factory;

public final class PrayerTimeScheduleApiFactory implements Factory<PrayerTimeScheduleApi> {
  private final ApiModule module;

  public PrayerTimeScheduleApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PrayerTimeScheduleApi get() {
    return providePrayerTimeScheduleApi(module);
  }

  public static PrayerTimeScheduleApiFactory create(ApiModule module) {
    return new PrayerTimeScheduleApiFactory(module);
  }

  public static PrayerTimeScheduleApi providePrayerTimeScheduleApi(ApiModule instance) {
    // A null module result throws NullPointerException.
    return checkNotNullFromProvides(instance.providePrayerTimeScheduleApi());
  }
}
