package islam.galrivio.presentation;

import java.util.Map;

/**
 * View model component. It exposes the maps from which view models are looked up.
 */
public abstract class ViewModelComponentImpl implements q8.f_2, t8.f_2, w8.a_2 {
  @Override
  public abstract Map getHiltViewModelAssistedMap();

  @Override
  public abstract Map getHiltViewModelMap();
}
