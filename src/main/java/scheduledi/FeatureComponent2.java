package scheduledi;

/** Module instance that the DI graph hands to the schedule binding. */
public final class FeatureComponent2 {
}
