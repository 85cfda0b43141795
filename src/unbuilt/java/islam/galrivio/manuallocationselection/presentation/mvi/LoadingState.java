/*
 * Stateless singleton that implements ScreenState2, not ScreenState. Any LoadingState equals any
 * other, hashCode returns one fixed number to agree, and toString gives Loading.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class LoadingState implements ScreenState2 {
  public static final int $stable = 0;

  public static final LoadingState INSTANCE = new LoadingState();

  private LoadingState() {
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof LoadingState;
  }

  @Override
  public int hashCode() {
    return -199266728;
  }

  @Override
  public String toString() {
    return "Loading";
  }
}
