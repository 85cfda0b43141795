/*
 * Builder contract for the service component: service binds the Service instance and build returns
 * its ServiceComponent.
 */
package islam.galrivio.presentation;

import android.app.Service;

public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
  dagger.hilt.android.components.ServiceComponent build();

  dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
}
