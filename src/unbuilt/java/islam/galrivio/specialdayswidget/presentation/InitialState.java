/*
 * Provides the single shared InitialState value of WidgetState. equals checks only the type, so
 * every InitialState is equal to every other. hashCode returns one fixed number to match that.
 */
package islam.galrivio.specialdayswidget.presentation;

public final class InitialState implements WidgetState {

    public static final int $stable = 0;

    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null fails the instanceof check here, so equals(null) yields false instead of throwing.
        if (!(o instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1659347009;
    }

    @Override
    public String toString() {
        return "Initial";
    }
}
