/*
 * No-argument callback over a stored list: classId 0 returns PickerContent.previewCount(items),
 * and any other value returns PrayerTimeScheduleKt.pageCount(items). The stored reference, not a
 * copy, is passed each time.
 */
package islam.galrivio.appwidgets.presentation.selection;

import java.util.List;

import islam.galrivio.prayertimeschedule.presentation.PrayerTimeScheduleKt;

import tb.a_2;

public final class SelectionListThunk implements a_2 {
   public final int classId;
   public final List items;

   public SelectionListThunk(int i, List list) {
      this.classId = i;
      this.items = list;
   }

   @Override
   public final Object invoke() {
      switch (classId) {
         case 0:
            return PickerContent.previewCount(this.items);
         default:
            return PrayerTimeScheduleKt.pageCount(this.items);
      }
   }
}
