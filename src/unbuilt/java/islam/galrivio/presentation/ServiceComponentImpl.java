package islam.galrivio.presentation;

/**
 * Service-level component. It declares no members of its own.
 */
public abstract class ServiceComponentImpl implements q8.d_2, w8.a_2 {
}
