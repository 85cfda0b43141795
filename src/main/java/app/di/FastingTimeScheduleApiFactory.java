/*
 * Supplies FastingTimeScheduleApi from ApiModule.provideFastingTimeScheduleApi, which takes no
 * inputs. As a result, get(), create and the static provide method all come down to one module
 * call wrapped in a null check.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.FastingTimeScheduleApi;
import dagger.internal.Factory;

public final class FastingTimeScheduleApiFactory implements Factory<FastingTimeScheduleApi> {
  private final ApiModule module;

  public FastingTimeScheduleApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public FastingTimeScheduleApi get() {
    return provideFastingTimeScheduleApi(module);
  }

  public static FastingTimeScheduleApiFactory create(ApiModule module) {
    return new FastingTimeScheduleApiFactory(module);
  }

  public static FastingTimeScheduleApi provideFastingTimeScheduleApi(ApiModule instance) {
    // Throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(instance.provideFastingTimeScheduleApi());
  }
}
