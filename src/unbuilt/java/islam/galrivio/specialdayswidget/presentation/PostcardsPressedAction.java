/*
 * Defines a stateless WidgetEvent, held as the one shared INSTANCE. Equality depends on type
 * alone, and hashCode returns a constant so that equal objects hash alike.
 */
package islam.galrivio.specialdayswidget.presentation;

public final class PostcardsPressedAction implements WidgetEvent {

    public static final int $stable = 0;

    public static final PostcardsPressedAction INSTANCE = new PostcardsPressedAction();

    private PostcardsPressedAction() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostcardsPressedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1426451398;
    }

    @Override
    public String toString() {
        // The printed name differs from the class name, so logs and debug output show
        // PressedOnPostcardsButton.
        return "PressedOnPostcardsButton";
    }
}
