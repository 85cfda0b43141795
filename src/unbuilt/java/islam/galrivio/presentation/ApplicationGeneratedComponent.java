package islam.galrivio.presentation;

import java.util.Set;

/**
 * Application-level component. The retained and service component builders are obtained from it.
 */
public abstract class ApplicationGeneratedComponent implements u8.c_2, w8.a_2, AppComponent {
  @Override
  public abstract void injectApp(App app);

  @Override
  public abstract s8.b_2 retainedComponentBuilder();

  public abstract s8.d_2 serviceComponentBuilder();

  public abstract Set getDisableFragmentGetContextFix();
}
