/*
 * Supplies QiblaApi by calling ApiModule.provideQiblaApi, which takes no arguments, on each get().
 * The factory holds no state beyond the module.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.QiblaApi;
import dagger.internal.Factory;

public final class QiblaApiFactory implements Factory<QiblaApi> {
  private final ApiModule module;

  public QiblaApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public QiblaApi get() {
    return provideQiblaApi(module);
  }

  public static QiblaApiFactory create(ApiModule module) {
    return new QiblaApiFactory(module);
  }

  public static QiblaApi provideQiblaApi(ApiModule instance) {
    // A null result throws NullPointerException.
    return checkNotNullFromProvides(instance.provideQiblaApi());
  }
}
