/*
 * Stateless ScreenAction singleton that holds no location itself. equals accepts any
 * SelectLocationAction, hashCode returns one fixed number to stay consistent with that, and
 * toString gives SelectLocation.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class SelectLocationAction implements ScreenAction {
  public static final int $stable = 0;

  public static final SelectLocationAction INSTANCE = new SelectLocationAction();

  private SelectLocationAction() {
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof SelectLocationAction;
  }

  @Override
  public int hashCode() {
    return -152070388;
  }

  @Override
  public String toString() {
    return "SelectLocation";
  }
}
