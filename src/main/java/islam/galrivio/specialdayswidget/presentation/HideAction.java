/*
 * Defines the one shared HideAction instance of WidgetAction, with no fields. Equality depends
 * only on type, so any two HideAction objects compare equal. hashCode returns a fixed constant to
 * stay consistent with that.
 */
package islam.galrivio.specialdayswidget.presentation;

public final class HideAction implements WidgetAction {

    public static final int $stable = 0;

    public static final HideAction INSTANCE = new HideAction();

    private HideAction() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (!(o instanceof HideAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -551290901;
    }

    @Override
    public String toString() {
        return "Hide";
    }
}
