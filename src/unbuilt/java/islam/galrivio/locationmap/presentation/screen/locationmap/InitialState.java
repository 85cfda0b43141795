/*
 * Singleton LocationMapState that prints as "Initial" and hashes to a fixed constant. The private
 * constructor leaves INSTANCE as the only instance created here.
 */
package islam.galrivio.locationmap.presentation.screen.locationmap;

public final class InitialState implements LocationMapState {
    public static final int $stable = 0;

    public static final InitialState INSTANCE = new InitialState();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on type alone, since the class carries no fields.
        return (obj instanceof InitialState) && true;
    }

    @Override
    public int hashCode() {
        return -635824809;
    }

    @Override
    public String toString() {
        return "Initial";
    }

    private InitialState() {
    }
}
