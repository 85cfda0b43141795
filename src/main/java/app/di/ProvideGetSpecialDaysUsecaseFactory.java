/*
 * Supplies a HijriYearRangesUseCase for Dagger directly from DomainModule, which needs no inputs.
 * Each get() calls the module again and null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import islam.galrivio.domain.usecase.HijriYearRangesUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideGetSpecialDaysUsecaseFactory implements Factory<HijriYearRangesUseCase> {
  private final DomainModule module;

  // Only the module is kept, because the provider method takes no arguments.
  public ProvideGetSpecialDaysUsecaseFactory(DomainModule module) {
    this.module = module;
  }

  // No caching here: every call returns whatever the module produces at that moment.
  @Override
  public HijriYearRangesUseCase get() {
    return provideGetSpecialDaysUsecase(module);
  }

  public static ProvideGetSpecialDaysUsecaseFactory create(DomainModule module) {
    return new ProvideGetSpecialDaysUsecaseFactory(module);
  }

  // The module's result passes Preconditions.checkNotNull before it is returned.
  public static HijriYearRangesUseCase provideGetSpecialDaysUsecase(DomainModule module) {
    HijriYearRangesUseCase hijriYearRangesUseCase = module.provideGetSpecialDaysUsecase();
    Preconditions.checkNotNull(hijriYearRangesUseCase);
    return hijriYearRangesUseCase;
  }
}
