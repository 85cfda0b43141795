package islam.galrivio.presentation;

import android.app.Activity;

public interface ActivityComponentBuilder extends s8.a_2 {
  @Override
  q8.a_2 build();

  /**
   * Returns the builder, so this call can be chained before build.
   */
  @Override
  s8.a_2 activity(Activity activity);
}
