package servicesdi;

/** Module instance that the DI graph hands to the services bindings. */
public final class UtilComponent3 {
}
