/*
 * Yields the platform AppWidgetManager through SystemModule.provideAppWidgetManager, using a
 * Context drawn from the injected provider on each get(). The create method and the public
 * constructor build the same factory.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppWidgetManagerFactory implements Factory<AppWidgetManager> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public AppWidgetManagerFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppWidgetManager get() {
    return provideAppWidgetManager(module, contextProvider.get());
  }

  public static AppWidgetManagerFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new AppWidgetManagerFactory(module, contextProvider);
  }

  public static AppWidgetManager provideAppWidgetManager(SystemModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection fails here rather than passing on a null manager.
    return checkNotNullFromProvides(instance.provideAppWidgetManager(context));
  }
}
