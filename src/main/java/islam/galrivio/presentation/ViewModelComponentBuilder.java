/*
 * Builder for the view-model component: savedStateHandle and viewModelLifecycle bind the view
 * model's SavedStateHandle and lifecycle, each returning the builder for chaining, and build then
 * yields the ViewModelComponent.
 */
package islam.galrivio.presentation;

import androidx.lifecycle.SavedStateHandle;

public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  @Override
  dagger.hilt.android.components.ViewModelComponent build();

  @Override
  dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  @Override
  dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle);
}
