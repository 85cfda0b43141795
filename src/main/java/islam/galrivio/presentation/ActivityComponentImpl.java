/*
 * Abstract activity-scoped Dagger component that also serves as the entry point Hilt's default
 * view-model factories read. It injects MainActivity, creates child fragment and view component
 * builders, and exposes the view-model component builder, the map of view-model keys and the
 * internal factory factory that together decide which view models Hilt creates for the activity.
 */
package islam.galrivio.presentation;

import islam.galrivio.presentation.mainactivity.MainActivity;
import islam.galrivio.presentation.mainactivity.MainActivityInjector;

import java.util.Map;

public abstract class ActivityComponentImpl implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.internal.GeneratedComponent, MainActivityInjector {
  /**
   * Writes MainActivity's injected fields; this is the method MainActivityInjector requires.
   */
  @Override
  public abstract void injectMainActivity(MainActivity activity);

  public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

  public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

  @Override
  public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

  @Override
  public abstract Map getViewModelKeys();

  @Override
  public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
}
