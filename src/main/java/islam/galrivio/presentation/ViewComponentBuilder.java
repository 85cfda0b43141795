/*
 * Builder contract for the view component: view binds the View and build returns its
 * ViewComponent.
 */
package islam.galrivio.presentation;

import android.view.View;

public interface ViewComponentBuilder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
  dagger.hilt.android.components.ViewComponent build();

  dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
}
