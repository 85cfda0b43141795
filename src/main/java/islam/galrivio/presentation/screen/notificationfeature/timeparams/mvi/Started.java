/*
 * Data-free singleton TimeParamsEvent; it shares its simple name with the prepare-time-params
 * Started, so imports must pick the right package.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi;

public final class Started implements TimeParamsEvent {
    public static final int $stable = 0;

    public static final Started INSTANCE = new Started();

    private Started() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Started)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1597848391;
    }

    @Override
    public String toString() {
        return "Started";
    }
}
