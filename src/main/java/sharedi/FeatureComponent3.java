package sharedi;

/** Module instance that the DI graph hands to the share binding. */
public final class FeatureComponent3 {
}
