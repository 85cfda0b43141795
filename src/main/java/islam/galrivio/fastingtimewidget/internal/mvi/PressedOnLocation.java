/*
 * Singleton WidgetIntent with no instance fields: callers share INSTANCE, equals matches any
 * PressedOnLocation, hashCode is a fixed constant so equal objects hash alike, and toString
 * returns the simple class name.
 */
package islam.galrivio.fastingtimewidget.internal.mvi;

public final class PressedOnLocation implements WidgetIntent {
    public static final int $stable = 0;
    public static final PressedOnLocation INSTANCE = new PressedOnLocation();

    private PressedOnLocation() {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PressedOnLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -228555192;
    }

    @Override
    public String toString() {
        return "PressedOnLocation";
    }
}
