package islam.galrivio.presentation;

import android.view.View;

public interface ViewComponentBuilder extends s8.e_2 {
  q8.e_2 build();

  /**
   * Returns the builder, so this call can be chained before build.
   */
  s8.e_2 view(View view);
}
