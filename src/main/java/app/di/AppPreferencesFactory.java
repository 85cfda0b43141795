/*
 * Supplies AppPreferences for injection by taking a Context from its provider and passing it to
 * StorageModule.provideAppPreferences. get() resolves the Context anew on each call. The static
 * provideAppPreferences does the same work for callers that already hold a module and a Context.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import preferences.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public AppPreferencesFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // The factory caches nothing, so each get() call reaches the module again.
    return provideAppPreferences(module, contextProvider.get());
  }

  public static AppPreferencesFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new AppPreferencesFactory(module, contextProvider);
  }

  public static AppPreferences provideAppPreferences(StorageModule instance, Context context) {
    return checkNotNullFromProvides(instance.provideAppPreferences(context));
  }
}
