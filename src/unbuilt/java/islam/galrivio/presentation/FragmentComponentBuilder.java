package islam.galrivio.presentation;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder extends s8.c_2 {
  q8.c_2 build();

  /**
   * Returns the builder, so this call can be chained before build.
   */
  s8.c_2 fragment(Fragment fragment);
}
