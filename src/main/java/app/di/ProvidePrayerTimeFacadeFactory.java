/*
 * Supplies a PrayerTimeFacade for Dagger by passing a freshly resolved Context to
 * ExternalApiModule on each get(). The static method rejects a null facade. Nothing is cached, so
 * any sharing comes from the component's scoping or from the module.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.galrivio.prayertimes.api.PrayerTimeFacade;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvidePrayerTimeFacadeFactory implements Factory<PrayerTimeFacade> {
  private final ExternalApiModule module;

  private final Provider<Context> contextProvider;

  public ProvidePrayerTimeFacadeFactory(ExternalApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // A provider that throws, or a null module result, propagates from here as an exception; there
  // is no fallback.
  @Override
  public PrayerTimeFacade get() {
    return providePrayerTimeFacade(module, contextProvider.get());
  }

  // Static equivalent of the constructor.
  public static ProvidePrayerTimeFacadeFactory create(ExternalApiModule module,
      Provider<Context> contextProvider) {
    return new ProvidePrayerTimeFacadeFactory(module, contextProvider);
  }

  // Static entry usable without a factory; the module's result passes Preconditions.checkNotNull.
  public static PrayerTimeFacade providePrayerTimeFacade(ExternalApiModule module, Context context) {
    PrayerTimeFacade prayerTimeFacade = module.providePrayerTimeFacade(context);
    Preconditions.checkNotNull(prayerTimeFacade);
    return prayerTimeFacade;
  }
}
