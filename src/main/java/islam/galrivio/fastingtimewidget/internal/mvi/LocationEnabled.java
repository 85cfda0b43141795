/*
 * Stateless singleton intent: the private constructor leaves INSTANCE as the only object the class
 * creates, equals treats any LocationEnabled as equal, and hashCode returns one fixed constant,
 * keeping hashing consistent with that equality.
 */
package islam.galrivio.fastingtimewidget.internal.mvi;

public final class LocationEnabled implements WidgetIntent {
    public static final int $stable = 0;
    public static final LocationEnabled INSTANCE = new LocationEnabled();

    private LocationEnabled() {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocationEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -220583906;
    }

    @Override
    public String toString() {
        return "LocationEnabled";
    }
}
