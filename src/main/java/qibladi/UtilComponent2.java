package qibladi;

/** Module instance that the DI graph hands to the qibla bindings. */
public final class UtilComponent2 {
}
