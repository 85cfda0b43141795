/*
 * Hilt builder for the activity-retained component: savedStateHandleHolder binds the holder of
 * saved state, and build then yields the ActivityRetainedComponent.
 */
package islam.galrivio.presentation;

public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder);

  @Override
  dagger.hilt.android.components.ActivityRetainedComponent build();
}
