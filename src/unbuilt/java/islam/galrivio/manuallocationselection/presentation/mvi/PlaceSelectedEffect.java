/*
 * Stateless ScreenEffect singleton that carries no place data, only its type. equals accepts any
 * PlaceSelectedEffect, hashCode is fixed to stay consistent with that, and toString gives
 * PlaceSelected.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class PlaceSelectedEffect implements ScreenEffect {
  public static final int $stable = 0;

  public static final PlaceSelectedEffect INSTANCE = new PlaceSelectedEffect();

  private PlaceSelectedEffect() {
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof PlaceSelectedEffect;
  }

  @Override
  public int hashCode() {
    return 1149179598;
  }

  @Override
  public String toString() {
    return "PlaceSelected";
  }
}
