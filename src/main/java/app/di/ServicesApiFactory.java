/*
 * Supplies ServicesApi through ApiModule.provideServicesApi with no other inputs. Each get() is
 * forwarded to the static null-checked method.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.ServicesApi;
import dagger.internal.Factory;

public final class ServicesApiFactory implements Factory<ServicesApi> {
  private final ApiModule module;

  public ServicesApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ServicesApi get() {
    return provideServicesApi(module);
  }

  public static ServicesApiFactory create(ApiModule module) {
    return new ServicesApiFactory(module);
  }

  public static ServicesApi provideServicesApi(ApiModule instance) {
    // A null result causes NullPointerException.
    return checkNotNullFromProvides(instance.provideServicesApi());
  }
}
