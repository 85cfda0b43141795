/*
 * Data-free singleton TimeParamsEvent; equals accepts any instance of the class and hashCode is a
 * fixed constant, so matching it by type or against INSTANCE gives the same result.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public final class PrepareTimeDisabled implements TimeParamsEvent {
    public static final int $stable = 0;

    public static final PrepareTimeDisabled INSTANCE = new PrepareTimeDisabled();

    private PrepareTimeDisabled() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrepareTimeDisabled)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1297624248;
    }

    @Override
    public String toString() {
        return "PrepareTimeDisabled";
    }
}
