/*
 * Data-free singleton TimeParamsState; only INSTANCE can be built, and equals by type with a
 * constant hashCode keeps it a single comparable value.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public final class TimeParamsInitial implements TimeParamsState {
    public static final int $stable = 0;

    public static final TimeParamsInitial INSTANCE = new TimeParamsInitial();

    private TimeParamsInitial() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeParamsInitial)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1666903223;
    }

    @Override
    public String toString() {
        // Other initial-state classes print the same text.
        return "Initial";
    }
}
