/*
 * Supplies SpecialDaysApi by calling ApiModule.provideSpecialDaysApi, which takes no arguments.
 * The factory stores nothing but the module and calls it again for each get().
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.SpecialDaysApi;
import dagger.internal.Factory;

public final class SpecialDaysApiFactory implements Factory<SpecialDaysApi> {
  private final ApiModule module;

  public SpecialDaysApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public SpecialDaysApi get() {
    return provideSpecialDaysApi(module);
  }

  public static SpecialDaysApiFactory create(ApiModule module) {
    return new SpecialDaysApiFactory(module);
  }

  public static SpecialDaysApi provideSpecialDaysApi(ApiModule instance) {
    // Rejects a null result with NullPointerException.
    return checkNotNullFromProvides(instance.provideSpecialDaysApi());
  }
}
