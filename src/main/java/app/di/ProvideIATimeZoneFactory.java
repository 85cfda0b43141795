/*
 * Supplies an IaTimeZone for Dagger from ExternalApiModule. It resolves a Context on every get(),
 * and the static method rejects a null result. The factory stores only the module and the
 * provider, so each call asks the module anew.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import timezone.IaTimeZone;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideIATimeZoneFactory implements Factory<IaTimeZone> {
  private final ExternalApiModule module;

  private final Provider<Context> contextProvider;

  public ProvideIATimeZoneFactory(ExternalApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // The Context provider is consulted on each call; the factory never retains the Context itself.
  @Override
  public IaTimeZone get() {
    return provideIATimeZone(module, contextProvider.get());
  }

  public static ProvideIATimeZoneFactory create(ExternalApiModule module, Provider<Context> contextProvider) {
    return new ProvideIATimeZoneFactory(module, contextProvider);
  }

  // Static entry usable without a factory; the module's result passes Preconditions.checkNotNull.
  public static IaTimeZone provideIATimeZone(ExternalApiModule module, Context context) {
    IaTimeZone timeZone = module.provideIATimeZone(context);
    Preconditions.checkNotNull(timeZone);
    return timeZone;
  }
}
