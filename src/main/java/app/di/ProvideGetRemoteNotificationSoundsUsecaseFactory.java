/*
 * Produces a GetRemoteNotificationSoundsUsecase for Dagger. It resolves a Context on each get()
 * and lets DomainModule build the use case from it, and the static method applies the null check.
 * Nothing is cached, so every get() calls the module again.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.galrivio.prayertimes.api.usecase.GetRemoteNotificationSoundsUsecase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideGetRemoteNotificationSoundsUsecaseFactory implements Factory<GetRemoteNotificationSoundsUsecase> {
  private final DomainModule module;

  // Read once per get() call; the factory holds this provider, never a Context itself.
  private final Provider<Context> contextProvider;

  public ProvideGetRemoteNotificationSoundsUsecaseFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // A null module result becomes a NullPointerException here.
  @Override
  public GetRemoteNotificationSoundsUsecase get() {
    return provideGetRemoteNotificationSoundsUseCase(module, contextProvider.get());
  }

  // Static equivalent of the constructor.
  public static ProvideGetRemoteNotificationSoundsUsecaseFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new ProvideGetRemoteNotificationSoundsUsecaseFactory(module, contextProvider);
  }

  // Static entry usable without a factory. Note the method spells UseCase while the type spells
  // Usecase. The result passes Preconditions.checkNotNull.
  public static GetRemoteNotificationSoundsUsecase provideGetRemoteNotificationSoundsUseCase(
      DomainModule module, Context context) {
    GetRemoteNotificationSoundsUsecase usecase = module.provideGetRemoteNotificationSoundsUseCase(context);
    Preconditions.checkNotNull(usecase);
    return usecase;
  }
}
