/*
 * Singleton madhhab selection event without data; every instance compares equal and shares one
 * constant hash.
 */
package islam.galrivio.presentation.screen.madhhabselection;

public final class MadhhabBackButtonPressed implements MadhhabEvent {
    public static final int $stable = 0;

    public static final MadhhabBackButtonPressed INSTANCE = new MadhhabBackButtonPressed();

    private MadhhabBackButtonPressed() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // instanceof rejects null, so equals(null) returns false instead of throwing.
            return !(other instanceof MadhhabBackButtonPressed) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Constant hash keeps all equal instances consistent with equals.
        int result = -468245418;
        return result;
    }

    @Override
    public String toString() {
        return "BackButtonPressed";
    }
}
