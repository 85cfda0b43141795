/*
 * Data-free singleton TimeParamsEvent; the private constructor leaves INSTANCE as the only value,
 * and equals by type plus a constant hashCode make it act like an enum constant.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public final class PressedOnPrepareTimeParams implements TimeParamsEvent {
    public static final int $stable = 0;

    public static final PressedOnPrepareTimeParams INSTANCE = new PressedOnPrepareTimeParams();

    private PressedOnPrepareTimeParams() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PressedOnPrepareTimeParams)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -878020543;
    }

    @Override
    public String toString() {
        return "PressedOnPrepareTimeParams";
    }
}
