/*
 * Abstract component for views tied to a fragment, declaring nothing beyond its Hilt interfaces.
 */
package islam.galrivio.presentation;

public abstract class ViewWithFragmentComponentImpl implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
