/*
 * Abstract service-scoped component that declares nothing beyond its Hilt interfaces.
 */
package islam.galrivio.presentation;

public abstract class ServiceComponentImpl implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
