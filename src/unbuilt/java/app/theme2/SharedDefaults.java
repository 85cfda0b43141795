/*
 * Holds a single SharedDefaults instance created when the class loads; the class declares no other
 * fields or methods.
 */
package app.theme2;

public final class SharedDefaults {
    public static final SharedDefaults Shared;

    static {
        Shared = new SharedDefaults();
    }
}
