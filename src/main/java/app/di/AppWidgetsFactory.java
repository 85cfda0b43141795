/*
 * Produces a NavGraphRegistrar by handing the application Context to ApiModule.provideAppWidgets.
 * Despite the factory's name, the bound type is NavGraphRegistrar. Each get() first resolves the
 * Context provider and then calls the module.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import app.navgraph.NavGraphRegistrar;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppWidgetsFactory implements Factory<NavGraphRegistrar> {
  private final ApiModule module;

  private final Provider<Context> applicationContextProvider;

  public AppWidgetsFactory(ApiModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NavGraphRegistrar get() {
    return provideAppWidgets(module, applicationContextProvider.get());
  }

  public static AppWidgetsFactory create(ApiModule module,
      Provider<Context> applicationContextProvider) {
    return new AppWidgetsFactory(module, applicationContextProvider);
  }

  /**
   * Static entry point that runs the same null-checked module call, for callers that already have
   * a Context in hand.
   */
  public static NavGraphRegistrar provideAppWidgets(ApiModule instance, Context context) {
    return checkNotNullFromProvides(instance.provideAppWidgets(context));
  }
}
