/*
 * Produces a GetLocalNotificationSoundsUsecase for Dagger. It resolves a Context on each get() and
 * lets DomainModule build the use case from it, and the static method applies the null check. No
 * instance is held, so every get() calls the module again.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideGetLocalNotificationSoundsUsecaseFactory implements Factory<GetLocalNotificationSoundsUsecase> {
  private final DomainModule module;

  // Read once per get() call; the factory holds this provider, never a Context itself.
  private final Provider<Context> contextProvider;

  public ProvideGetLocalNotificationSoundsUsecaseFactory(DomainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // A null module result becomes a NullPointerException here.
  @Override
  public GetLocalNotificationSoundsUsecase get() {
    return provideGetLocalNotificationSoundsUseCase(module, contextProvider.get());
  }

  // Static equivalent of the constructor.
  public static ProvideGetLocalNotificationSoundsUsecaseFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new ProvideGetLocalNotificationSoundsUsecaseFactory(module, contextProvider);
  }

  // Static entry usable without a factory. Note the method spells UseCase while the type spells
  // Usecase. The result passes Preconditions.checkNotNull.
  public static GetLocalNotificationSoundsUsecase provideGetLocalNotificationSoundsUseCase(
      DomainModule module, Context context) {
    GetLocalNotificationSoundsUsecase usecase = module.provideGetLocalNotificationSoundsUseCase(context);
    Preconditions.checkNotNull(usecase);
    return usecase;
  }
}
