/*
 * Stateless MainEvent singleton, reached only through INSTANCE because its constructor is private.
 */
package islam.galrivio.presentation.mainactivity.mvi;

public final class OnRestart implements MainEvent {
    public static final int $stable = 0;
    public static final OnRestart INSTANCE = new OnRestart();

    private OnRestart() {
    }

    /**
     * Equality holds for any OnRestart, and hashCode returns one fixed value to stay consistent
     * with it.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnRestart)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1255727163;
    }

    public String toString() {
        return "OnRestart";
    }
}
