package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ru.galrivio.location.api.LocationFacadeApi;

/**
 * Supplies LocationFacadeApi from ExternalApiModule, built from a Context and FirebaseRemoteConfig.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideLocationFacadeApiFactory implements Factory<LocationFacadeApi> {
  private final ExternalApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public ProvideLocationFacadeApiFactory(ExternalApiModule module,
      Provider<Context> contextProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  // Both providers are queried on every call, Context first, then FirebaseRemoteConfig. No instance is
  // kept here, so sharing depends on the providers.
  @Override
  public LocationFacadeApi get() {
    return provideLocationFacadeApi(module, contextProvider.get(), remoteConfigProvider.get());
  }

  public static ProvideLocationFacadeApiFactory create(ExternalApiModule module,
      Provider<Context> contextProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new ProvideLocationFacadeApiFactory(module, contextProvider, remoteConfigProvider);
  }

  // Static entry usable without a factory; the module's result passes Preconditions.checkNotNull.
  public static LocationFacadeApi provideLocationFacadeApi(ExternalApiModule module, Context context,
      FirebaseRemoteConfig remoteConfig) {
    LocationFacadeApi locationFacadeApi = module.provideLocationFacadeApi(context, remoteConfig);
    Preconditions.checkNotNull(locationFacadeApi);
    return locationFacadeApi;
  }
}
