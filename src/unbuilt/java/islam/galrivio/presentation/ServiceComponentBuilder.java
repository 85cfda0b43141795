package islam.galrivio.presentation;

import android.app.Service;

public interface ServiceComponentBuilder extends s8.d_2 {
  q8.d_2 build();

  /**
   * Returns the builder, so this call can be chained before build.
   */
  s8.d_2 service(Service service);
}
