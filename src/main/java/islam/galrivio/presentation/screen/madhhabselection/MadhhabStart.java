/*
 * Singleton start event for madhhab selection with no payload; the type alone decides equality and
 * the hash is fixed.
 */
package islam.galrivio.presentation.screen.madhhabselection;

public final class MadhhabStart implements MadhhabEvent {
    public static final MadhhabStart INSTANCE = new MadhhabStart();
    public static final int $stable = 0;

    private MadhhabStart() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null fails instanceof, so equals(null) is false rather than an exception.
        return !(obj instanceof MadhhabStart) ? false : true;
    }

    @Override
    public int hashCode() {
        // Constant value, matching equals.
        return -275560113;
    }

    @Override
    public String toString() {
        return "Start";
    }
}
