/*
 * Stateless ScreenAction singleton: with a final class and a private constructor, INSTANCE is the
 * only object created here. equals accepts any FinishAction, hashCode returns one fixed number so
 * equal values hash alike, and toString gives Finish, the same text as FinishEffect.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class FinishAction implements ScreenAction {
  public static final int $stable = 0;

  public static final FinishAction INSTANCE = new FinishAction();

  private FinishAction() {
  }

  @Override
  public boolean equals(Object other) {
    // The identity check settles the usual case at once; instanceof is false for null, so
    // equals(null) returns false rather than throwing.
    return this == other || other instanceof FinishAction;
  }

  @Override
  public int hashCode() {
    return 1937117646;
  }

  @Override
  public String toString() {
    return "Finish";
  }
}
