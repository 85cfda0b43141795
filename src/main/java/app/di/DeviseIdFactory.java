/*
 * Binds a plain String produced by StorageModule.provideDeviseId from a Context, which is fetched
 * from the provider on each get(). DonateRepositoryFactory takes a String of this kind as its
 * deviseId argument.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviseIdFactory implements Factory<String> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public DeviseIdFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviseId(module, contextProvider.get());
  }

  public static DeviseIdFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new DeviseIdFactory(module, contextProvider);
  }

  public static String provideDeviseId(StorageModule instance, Context context) {
    // An empty string passes this check. Only null causes a NullPointerException.
    return checkNotNullFromProvides(instance.provideDeviseId(context));
  }
}
