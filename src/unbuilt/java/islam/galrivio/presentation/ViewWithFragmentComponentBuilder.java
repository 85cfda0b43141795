package islam.galrivio.presentation;

import android.view.View;

public interface ViewWithFragmentComponentBuilder extends s8.g_2 {
  q8.g_2 build();

  /**
   * Returns the builder, so this call can be chained before build.
   */
  s8.g_2 view(View view);
}
