/*
 * Supplies LanguagesApi from ApiModule.provideLanguagesApi, which takes no arguments. get()
 * delegates to the static provideLanguagesApi, which applies the null check.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import islam.galrivio.languages.api.LanguagesApi;

public final class LanguagesApiFactory implements Factory<LanguagesApi> {
  private final ApiModule module;

  public LanguagesApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LanguagesApi get() {
    return provideLanguagesApi(module);
  }

  public static LanguagesApiFactory create(ApiModule module) {
    return new LanguagesApiFactory(module);
  }

  public static LanguagesApi provideLanguagesApi(ApiModule instance) {
    // A null module result throws NullPointerException.
    return checkNotNullFromProvides(instance.provideLanguagesApi());
  }
}
