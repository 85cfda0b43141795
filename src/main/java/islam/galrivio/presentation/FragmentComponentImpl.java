/*
 * Abstract fragment-scoped component that creates builders for views tied to the fragment and
 * exposes the internal factory factory for fragment view models.
 */
package islam.galrivio.presentation;

public abstract class FragmentComponentImpl implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
  public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
}
