package resourcesdi;

/** Module instance that the DI graph hands to the resources binding. */
public final class RamadanFastingTimeComposeModule {
}
