/*
 * Supplies NotificationsUtil from SystemModule.provideNotificationsUtil, passing a Context fetched
 * from the provider on each get(). The static provideNotificationsUtil makes the same null-checked
 * call for callers that already hold both the module and a Context.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import payment.NotificationsUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsUtilFactory implements Factory<NotificationsUtil> {
  private final SystemModule module;

  private final Provider<Context> contextProvider;

  public NotificationsUtilFactory(SystemModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsUtil get() {
    return provideNotificationsUtil(module, contextProvider.get());
  }

  public static NotificationsUtilFactory create(SystemModule module,
      Provider<Context> contextProvider) {
    return new NotificationsUtilFactory(module, contextProvider);
  }

  public static NotificationsUtil provideNotificationsUtil(SystemModule instance, Context context) {
    // Throws NullPointerException when the module returns null.
    return checkNotNullFromProvides(instance.provideNotificationsUtil(context));
  }
}
