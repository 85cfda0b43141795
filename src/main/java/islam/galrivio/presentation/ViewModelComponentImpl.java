/*
 * Abstract view-model component that supplies HiltViewModelFactory with two maps, one for plain
 * and one for assisted view-model providers.
 */
package islam.galrivio.presentation;

import java.util.Map;

public abstract class ViewModelComponentImpl implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
  @Override
  public abstract Map getHiltViewModelAssistedMap();

  @Override
  public abstract Map getHiltViewModelMap();
}
