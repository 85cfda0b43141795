package islam.galrivio.presentation;

import islam.galrivio.presentation.mainactivity.MainActivity;
import islam.galrivio.presentation.mainactivity.MainActivityInjector;

import java.util.Map;

/**
 * Activity-level component. It exposes the builders for fragment, view and view model components,
 * plus the view model keys.
 */
public abstract class ActivityComponentImpl implements q8.a_2, t8.a_2, t8.h_2, w8.a_2, MainActivityInjector {
  @Override
  public abstract void injectMainActivity(MainActivity activity);

  public abstract s8.c_2 fragmentComponentBuilder();

  public abstract s8.e_2 viewComponentBuilder();

  @Override
  public abstract s8.f_2 getViewModelComponentBuilder();

  @Override
  public abstract Map getViewModelKeys();

  @Override
  public abstract t8.b_2 getHiltInternalFactoryFactory();
}
