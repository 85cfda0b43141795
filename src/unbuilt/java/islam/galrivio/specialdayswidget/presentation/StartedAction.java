/*
 * Defines the stateless StartedAction WidgetEvent as a single shared INSTANCE. Any two
 * StartedAction objects are equal by type, and hashCode returns one constant to stay consistent
 * with that.
 */
package islam.galrivio.specialdayswidget.presentation;

public final class StartedAction implements WidgetEvent {

    public static final int $stable = 0;

    public static final StartedAction INSTANCE = new StartedAction();

    private StartedAction() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null or foreign-typed argument fails the instanceof test and returns false.
        if (!(o instanceof StartedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1832091025;
    }

    @Override
    public String toString() {
        return "Started";
    }
}
