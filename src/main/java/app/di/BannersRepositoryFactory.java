/*
 * Assembles a BannersRepository from three injected inputs: a FirebaseRemoteConfig, a BannerStore
 * and a LocationFacadeApi. It passes them to RepositoryModule.provideBannersRepository. get()
 * resolves the three providers on each call. The factory keeps no repository instance between
 * calls, so any reuse has to come from the module or the providers.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import banner.BannersRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import banner.BannerStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.galrivio.location.api.LocationFacadeApi;

public final class BannersRepositoryFactory implements Factory<BannersRepository> {
  private final RepositoryModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * The field name says banners storage, but it holds the BannerStore provider that becomes the
   * second module argument.
   */
  private final Provider<BannerStore> bannersStorageProvider;

  private final Provider<LocationFacadeApi> locationFacadeApiProvider;

  public BannersRepositoryFactory(RepositoryModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<BannerStore> bannersStorageProvider,
      Provider<LocationFacadeApi> locationFacadeApiProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.bannersStorageProvider = bannersStorageProvider;
    this.locationFacadeApiProvider = locationFacadeApiProvider;
  }

  @Override
  public BannersRepository get() {
    // Argument order matters. The module method takes remote config, then the store, then the
    // location facade, and the providers are resolved in that same order.
    return provideBannersRepository(module, remoteConfigProvider.get(), bannersStorageProvider.get(), locationFacadeApiProvider.get());
  }

  public static BannersRepositoryFactory create(RepositoryModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<BannerStore> bannersStorageProvider,
      Provider<LocationFacadeApi> locationFacadeApiProvider) {
    return new BannersRepositoryFactory(module, remoteConfigProvider, bannersStorageProvider, locationFacadeApiProvider);
  }

  public static BannersRepository provideBannersRepository(RepositoryModule instance,
      FirebaseRemoteConfig remoteConfig, BannerStore bannerStore, LocationFacadeApi locationFacadeApi) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return checkNotNullFromProvides(instance.provideBannersRepository(remoteConfig, bannerStore, locationFacadeApi));
  }
}
