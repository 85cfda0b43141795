/*
 * Builder contract for the fragment component: fragment binds the Fragment instance and build
 * returns its FragmentComponent.
 */
package islam.galrivio.presentation;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  dagger.hilt.android.components.FragmentComponent build();

  dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
}
