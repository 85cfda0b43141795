/*
 * Stateless MainEvent singleton with no fields; its private constructor leaves INSTANCE as the
 * only object.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public final class OnStart implements MainEvent {
    public static final int $stable = 0;
    public static final OnStart INSTANCE = new OnStart();

    private OnStart() {
    }

    /**
     * Any OnStart equals any other, and the constant hash keeps hashCode consistent with that
     * equality.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnStart)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -658792050;
    }

    public String toString() {
        return "OnStart";
    }
}
