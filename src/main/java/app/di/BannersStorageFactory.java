/*
 * Supplies a BannerStore from StorageModule.provideBannersStorage, using a Context resolved from
 * the provider on each get(). BannerStore is also the type that BannersRepositoryFactory takes as
 * its storage input.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import banner.BannerStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannersStorageFactory implements Factory<BannerStore> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public BannersStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerStore get() {
    return provideBannersStorage(module, contextProvider.get());
  }

  public static BannersStorageFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new BannersStorageFactory(module, contextProvider);
  }

  /**
   * Fails with NullPointerException if the module yields null.
   */
  public static BannerStore provideBannersStorage(StorageModule instance, Context context) {
    return checkNotNullFromProvides(instance.provideBannersStorage(context));
  }
}
