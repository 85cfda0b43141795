/*
 * Supplies the NotificationSoundsUiMapper by giving a Context to
 * SystemModule.provideNotificationSoundsUiMapper. The Context provider is resolved inside get()
 * rather than in the constructor, so a Context is requested only when a mapper is requested, and
 * again on each later call.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import soundsui.NotificationSoundsUiMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationSoundsUiMapperFactory implements Factory<NotificationSoundsUiMapper> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public NotificationSoundsUiMapperFactory(SystemModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationSoundsUiMapper get() {
    return provideNotificationSoundsUiMapper(module, contextProvider.get());
  }

  public static NotificationSoundsUiMapperFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new NotificationSoundsUiMapperFactory(module, contextProvider);
  }

  public static NotificationSoundsUiMapper provideNotificationSoundsUiMapper(SystemModule instance,
      Context context) {
    // A null from the module raises NullPointerException rather than reaching the mapper's users.
    return checkNotNullFromProvides(instance.provideNotificationSoundsUiMapper(context));
  }
}
