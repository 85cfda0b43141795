/*
 * Abstract view-scoped component that declares nothing beyond its Hilt interfaces.
 */
package islam.galrivio.presentation;

public abstract class ViewComponentImpl implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
}
