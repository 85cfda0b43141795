/*
 * Stateless MainEvent singleton, reached only through INSTANCE because its constructor is private.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public final class NavigationCompleted implements MainEvent {
    public static final int $stable = 0;
    public static final NavigationCompleted INSTANCE = new NavigationCompleted();

    private NavigationCompleted() {
    }

    /**
     * Any NavigationCompleted counts as equal and the hash is one fixed constant, so equal objects
     * always share a hash.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationCompleted)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -961293854;
    }

    public String toString() {
        return "NavigationCompleted";
    }
}
