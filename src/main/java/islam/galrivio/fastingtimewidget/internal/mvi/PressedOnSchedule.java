/*
 * Dataless WidgetIntent used through INSTANCE; because equals accepts every PressedOnSchedule,
 * identity and type checks give the same answer, and the constant hashCode keeps hash-based
 * collections consistent with that.
 */
package islam.galrivio.fastingtimewidget.internal.mvi;

public final class PressedOnSchedule implements WidgetIntent {
    public static final int $stable = 0;
    public static final PressedOnSchedule INSTANCE = new PressedOnSchedule();

    private PressedOnSchedule() {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PressedOnSchedule)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1467447594;
    }

    @Override
    public String toString() {
        return "PressedOnSchedule";
    }
}
