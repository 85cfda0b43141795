/*
 * Singleton LocationMapState that prints as "Loading" and hashes to a fixed constant. The private
 * constructor leaves INSTANCE as the only instance created here.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap;

public final class LoadingState implements LocationMapState {
    public static final int $stable = 0;

    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on type alone, since the class carries no fields.
        return (obj instanceof LoadingState) && true;
    }

    @Override
    public int hashCode() {
        return 2047450959;
    }

    @Override
    public String toString() {
        return "Loading";
    }

    private LoadingState() {
    }
}
