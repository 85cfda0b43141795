/*
 * Builder contract for views tied to a fragment: view binds the View and build returns its
 * component.
 */
package islam.galrivio.presentation;

import android.view.View;

public interface ViewWithFragmentComponentBuilder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
  dagger.hilt.android.components.ViewWithFragmentComponent build();

  dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
}
