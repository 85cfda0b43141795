package islam.galrivio.presentation;

/**
 * Fragment-level component. Views inside fragments get their builder from here.
 */
public abstract class FragmentComponentImpl implements q8.c_2, w8.a_2 {
  public abstract s8.g_2 viewWithFragmentComponentBuilder();

  public abstract t8.b_2 getHiltInternalFactoryFactory();
}
