/*
 * Supplies the platform TelephonyManager through RepositoryModule.provideTelephonyManager, using a
 * Context resolved from the provider on each get(). Unlike AppWidgetManager, which SystemModule
 * supplies, this manager comes from the repository module.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TelephonyManagerFactory implements Factory<TelephonyManager> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public TelephonyManagerFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    return provideTelephonyManager(module, contextProvider.get());
  }

  public static TelephonyManagerFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new TelephonyManagerFactory(module, contextProvider);
  }

  public static TelephonyManager provideTelephonyManager(RepositoryModule instance, Context context) {
    // A null manager from the module triggers NullPointerException.
    return checkNotNullFromProvides(instance.provideTelephonyManager(context));
  }
}
