package app.di;

import android.content.Context;

import checks.NullChecks;
import factory.Factory;
import provider.Provider;
import remoteconfig.RemoteConfig;
import ru.galrivio.location.api.LocationFacadeApi;

/**
 * Supplies LocationFacadeApi from ExternalApiModule, built from a Context and RemoteConfig.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideLocationFacadeApiFactory implements Factory<LocationFacadeApi> {
  private final ExternalApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ProvideLocationFacadeApiFactory(ExternalApiModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  // Both providers are queried on every call, Context first, then RemoteConfig. No instance is
  // kept here, so sharing depends on the providers.
  @Override
  public LocationFacadeApi get() {
    return provideLocationFacadeApi(module, contextProvider.get(), remoteConfigProvider.get());
  }

  public static ProvideLocationFacadeApiFactory create(ExternalApiModule module,
      Provider<Context> contextProvider, Provider<RemoteConfig> remoteConfigProvider) {
    return new ProvideLocationFacadeApiFactory(module, contextProvider, remoteConfigProvider);
  }

  // Static entry usable without a factory; the module's result passes NullChecks.checkNotNull.
  public static LocationFacadeApi provideLocationFacadeApi(ExternalApiModule module, Context context,
      RemoteConfig remoteConfig) {
    LocationFacadeApi locationFacadeApi = module.provideLocationFacadeApi(context, remoteConfig);
    NullChecks.checkNotNull(locationFacadeApi);
    return locationFacadeApi;
  }
}
