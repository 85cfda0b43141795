/*
 * Stateless MainEvent singleton; its private constructor makes INSTANCE the only object.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public final class OnStop implements MainEvent {
    public static final int $stable = 0;
    public static final OnStop INSTANCE = new OnStop();

    private OnStop() {
    }

    /**
     * Every OnStop compares equal, and the fixed hash keeps hashCode consistent with that
     * equality.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnStop)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1960913578;
    }

    public String toString() {
        return "OnStop";
    }
}
