/*
 * Supplies an ExtendedListener through ApiModule.provideEvaluationApi, using the application
 * Context resolved from the provider each time get() runs. The factory and the module method carry
 * the evaluation name, but the bound type is ExtendedListener.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import app.listeners.ExtendedListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EvaluationApiFactory implements Factory<ExtendedListener> {
  private final ApiModule module;

  private final Provider<Context> applicationContextProvider;

  public EvaluationApiFactory(ApiModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ExtendedListener get() {
    return provideEvaluationApi(module, applicationContextProvider.get());
  }

  public static EvaluationApiFactory create(ApiModule module,
      Provider<Context> applicationContextProvider) {
    return new EvaluationApiFactory(module, applicationContextProvider);
  }

  /**
   * Callers that already hold a Context can use this static path directly. A null from the module
   * raises NullPointerException.
   */
  public static ExtendedListener provideEvaluationApi(ApiModule instance, Context context) {
    return checkNotNullFromProvides(instance.provideEvaluationApi(context));
  }
}
