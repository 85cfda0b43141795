/*
 * Stateless MainAction singleton with no fields; the private constructor leaves INSTANCE as the
 * one object callers use.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public final class RequestLocationPermission implements MainAction {
    public static final int $stable = 0;
    public static final RequestLocationPermission INSTANCE = new RequestLocationPermission();

    private RequestLocationPermission() {
    }

    /**
     * Any RequestLocationPermission compares equal, and hashCode returns one constant so equal
     * objects share a hash.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestLocationPermission)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1502258811;
    }

    public String toString() {
        return "RequestLocationPermission";
    }
}
