/*
 * Stateless ScreenEvent singleton with no fields, so INSTANCE is the only object made. equals
 * accepts any PressedOnCancel, the hash is fixed, and toString returns the simple class name.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class PressedOnCancel implements ScreenEvent {
  public static final int $stable = 0;

  public static final PressedOnCancel INSTANCE = new PressedOnCancel();

  private PressedOnCancel() {
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof PressedOnCancel;
  }

  @Override
  public int hashCode() {
    return -1001114070;
  }

  @Override
  public String toString() {
    return "PressedOnCancel";
  }
}
