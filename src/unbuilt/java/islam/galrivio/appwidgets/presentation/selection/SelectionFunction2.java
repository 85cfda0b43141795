/*
 * Two-argument callback holding a D_2 source and an int. invoke casts its arguments to a composer
 * and an Integer, then passes source, changed, composer and that int to
 * AppWidgetsPickerKt.drawTitleContent when classId is 0, or to drawSubtitleContent for any other
 * classId.
 */
package islam.galrivio.appwidgets.presentation.selection;

import C.D_2;
import V.o_2;

import tb.e_2;

public final class SelectionFunction2 implements e_2 {
   public final int classId;
   public final D_2 source;
   public final int changed;

   public SelectionFunction2(D_2 text, int i, int i2) {
      this.classId = i2;
      this.source = text;
      this.changed = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (classId) {
         case 0:
            int intValue = (Integer) obj2;
            o_2 composer = (o_2) obj;

            return AppWidgetsPickerKt.drawTitleContent(source, changed, composer, intValue);
         default:
            int intValue2 = (Integer) obj2;
            o_2 composer2 = (o_2) obj;

            return AppWidgetsPickerKt.drawSubtitleContent(source, changed, composer2, intValue2);
      }
   }
}
