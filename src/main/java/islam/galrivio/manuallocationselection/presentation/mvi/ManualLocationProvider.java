/*
 * Holder that cannot be instantiated; its static provide() always answers true, whatever the
 * caller's context.
 */
package islam.galrivio.manuallocationselection.presentation.mvi;

public final class ManualLocationProvider {

  private ManualLocationProvider() {}

  public static boolean provide() {
    return true;
  }
}
