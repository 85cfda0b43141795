/*
 * Hilt builder contract for the activity component: activity binds the Activity instance, then
 * build returns the ActivityComponent.
 */
package islam.galrivio.presentation;

import android.app.Activity;

public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  dagger.hilt.android.components.ActivityComponent build();

  @Override
  dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
}
