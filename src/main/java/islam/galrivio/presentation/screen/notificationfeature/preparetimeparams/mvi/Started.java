/*
 * Data-free singleton PrepareTimeParamsEvent; it shares its simple name with the timeparams
 * Started class, so code that uses both must qualify one by package.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi;

public final class Started implements PrepareTimeParamsEvent {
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
        return 858961589;
    }

    @Override
    public String toString() {
        return "Started";
    }
}
