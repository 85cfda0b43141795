/*
 * Holder that cannot be instantiated; its static provide() always returns true, with no inputs or
 * state.
 */
package islam.galrivio.locationmap.presentation.screen.locatyiontype;

public final class LocationTypeProvider {

  private LocationTypeProvider() {}

  public static boolean provide() {
    return true;
  }
}
