/*
 * Supplies a TimeConverter from StorageModule.provideTimeConverter, which receives a Context drawn
 * from the provider each time get() runs. The static provideTimeConverter performs the same
 * null-checked call without needing a factory instance.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import app.time.TimeConverter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeConverterFactory implements Factory<TimeConverter> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public TimeConverterFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeConverter get() {
    return provideTimeConverter(module, contextProvider.get());
  }

  public static TimeConverterFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new TimeConverterFactory(module, contextProvider);
  }

  public static TimeConverter provideTimeConverter(StorageModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return checkNotNullFromProvides(instance.provideTimeConverter(context));
  }
}
