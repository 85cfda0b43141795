/*
 * A holder that cannot be instantiated, whose provide() always returns true.
 */
package islam.galrivio.appwidgets.presentation.selection;

public final class WidgetAvailability {
   private WidgetAvailability() {
   }

   public static boolean provide() {
      return true;
   }
}
