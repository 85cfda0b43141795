/*
 * Carries no data: the private constructor makes INSTANCE the value callers use, any two
 * PressedOnManuallyLocation objects compare equal, hashCode returns a constant consistent with
 * that, and toString gives the simple class name.
 */
package islam.galrivio.fastingtimewidget.internal.mvi;

public final class PressedOnManuallyLocation implements WidgetIntent {
    public static final int $stable = 0;
    public static final PressedOnManuallyLocation INSTANCE = new PressedOnManuallyLocation();

    private PressedOnManuallyLocation() {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PressedOnManuallyLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1983037381;
    }

    @Override
    public String toString() {
        return "PressedOnManuallyLocation";
    }
}
