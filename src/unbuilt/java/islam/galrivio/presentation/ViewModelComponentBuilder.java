package islam.galrivio.presentation;

import androidx.lifecycle.SavedStateHandle;

public interface ViewModelComponentBuilder extends s8.f_2 {
  @Override
  q8.f_2 build();

  /**
   * Both setters return the builder, so they can be chained before build.
   */
  @Override
  s8.f_2 savedStateHandle(SavedStateHandle handle);

  @Override
  s8.f_2 viewModelLifecycle(p8.b_2 viewModelLifecycle);
}
