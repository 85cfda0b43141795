/*
 * Maps WidgetType ordinals to switch labels: PRAYERS_AND_NEXT_PRAYER maps to 1, NEXT_PRAYER to 2,
 * and every other ordinal stays 0. If a constant is missing at runtime, the caught
 * NoSuchFieldError skips it and its slot keeps 0.
 */
package islam.galrivio.appwidgets.presentation.selection;

import widget.WidgetType;

public abstract class WhenMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[WidgetType.values().length];
      try {
         mapping[WidgetType.PRAYERS_AND_NEXT_PRAYER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[WidgetType.NEXT_PRAYER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
