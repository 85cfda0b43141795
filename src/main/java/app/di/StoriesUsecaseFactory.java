/*
 * Builds a StoryListUseCase from AppPreferences, a ManufactureDataProvider and the
 * AppWidgetManager, passed in that order to DomainModule.provideGetStoriesUsecase. get() resolves
 * all three providers on each call, so the use case receives whatever instances those providers
 * return at that moment. AppWidgetManager is the same type that AppWidgetManagerFactory supplies.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.appwidget.AppWidgetManager;

import app.vendor.ManufactureDataProvider;
import preferences.AppPreferences;
import dagger.internal.Factory;
import islam.galrivio.domain.usecase.StoryListUseCase;
import javax.inject.Provider;

public final class StoriesUsecaseFactory implements Factory<StoryListUseCase> {
  private final DomainModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Named romProvider, but it holds the ManufactureDataProvider provider.
   */
  private final Provider<ManufactureDataProvider> romProvider;

  private final Provider<AppWidgetManager> appWidgetManagerProvider;

  public StoriesUsecaseFactory(DomainModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ManufactureDataProvider> romProvider,
      Provider<AppWidgetManager> appWidgetManagerProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.romProvider = romProvider;
    this.appWidgetManagerProvider = appWidgetManagerProvider;
  }

  @Override
  public StoryListUseCase get() {
    return provideGetStoriesUsecase(module, appPreferencesProvider.get(), romProvider.get(), appWidgetManagerProvider.get());
  }

  public static StoriesUsecaseFactory create(DomainModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ManufactureDataProvider> manufactureDataProvider,
      Provider<AppWidgetManager> appWidgetManagerProvider) {
    // The create method's third argument, manufactureDataProvider, lands in the romProvider field,
    // so the two names refer to one input.
    return new StoriesUsecaseFactory(module, appPreferencesProvider, manufactureDataProvider, appWidgetManagerProvider);
  }

  public static StoryListUseCase provideGetStoriesUsecase(DomainModule instance,
      AppPreferences appPreferences, ManufactureDataProvider manufactureDataProvider,
      AppWidgetManager appWidgetManager) {
    // The module's parameter order is preferences, manufacture data, then widget manager. A null
    // return throws NullPointerException.
    return checkNotNullFromProvides(instance.provideGetStoriesUsecase(appPreferences, manufactureDataProvider, appWidgetManager));
  }
}
