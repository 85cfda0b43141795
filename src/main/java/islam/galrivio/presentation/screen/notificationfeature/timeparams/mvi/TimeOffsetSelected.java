/*
 * TimeParamsEvent that carries an int offset; it has no equals override, so two events with equal
 * offsets compare unequal.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public final class TimeOffsetSelected implements TimeParamsEvent {
    public static final int $stable = 0;

    private final int offset;

    public TimeOffsetSelected(int i) {
        this.offset = i;
    }

    public final int getOffset() {
        return this.offset;
    }
}
