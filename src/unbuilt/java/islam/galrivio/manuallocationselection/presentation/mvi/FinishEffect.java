/*
 * Stateless ScreenEffect singleton kept in INSTANCE. equals accepts any FinishEffect and hashCode
 * is one fixed number to match, while toString gives Finish, the same text FinishAction prints.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class FinishEffect implements ScreenEffect {
  public static final int $stable = 0;

  public static final FinishEffect INSTANCE = new FinishEffect();

  private FinishEffect() {
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof FinishEffect;
  }

  @Override
  public int hashCode() {
    return 96347143;
  }

  @Override
  public String toString() {
    return "Finish";
  }
}
