/*
 * Supplies LocationMapApi by calling ApiModule.provideLocationMapApi with no inputs. The factory
 * stores only the module and calls it again on each get().
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import feature.LocationMapApi;
import dagger.internal.Factory;

public final class LocationMapApiFactory implements Factory<LocationMapApi> {
  private final ApiModule module;

  public LocationMapApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public LocationMapApi get() {
    return provideLocationMapApi(module);
  }

  public static LocationMapApiFactory create(ApiModule module) {
    return new LocationMapApiFactory(module);
  }

  public static LocationMapApi provideLocationMapApi(ApiModule instance) {
    // Rejects a null result with NullPointerException.
    return checkNotNullFromProvides(instance.provideLocationMapApi());
  }
}
