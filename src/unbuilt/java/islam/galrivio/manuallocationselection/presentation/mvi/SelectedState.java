/*
 * ScreenState2 singleton with no fields, so it does not record what was selected. Equality covers
 * any SelectedState, the hash is fixed to match, and toString gives Selected.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class SelectedState implements ScreenState2 {
  public static final int $stable = 0;

  public static final SelectedState INSTANCE = new SelectedState();

  private SelectedState() {
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof SelectedState;
  }

  @Override
  public int hashCode() {
    return 1758005503;
  }

  @Override
  public String toString() {
    return "Selected";
  }
}
