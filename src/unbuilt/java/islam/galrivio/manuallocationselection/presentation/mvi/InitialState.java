/*
 * Stateless singleton that implements ScreenState2, not ScreenState. Equality holds for any
 * InitialState, the hash is fixed so it agrees with that, and toString gives Initial.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class InitialState implements ScreenState2 {
  public static final int $stable = 0;

  public static final InitialState INSTANCE = new InitialState();

  private InitialState() {
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof InitialState;
  }

  @Override
  public int hashCode() {
    return 1412424800;
  }

  @Override
  public String toString() {
    return "Initial";
  }
}
