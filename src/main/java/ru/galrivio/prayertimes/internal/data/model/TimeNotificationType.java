/*
 * Lists six notification styles for a prayer time, from NONE through ADHAN_MUHAMMAD_NABI.
 */
package ru.galrivio.prayertimes.internal.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimeNotificationType {
   NONE,
   SILENT,
   DEFAULT,
   ALARM,
   ADHAN,
   ADHAN_MUHAMMAD_NABI;

   /**
    * Filled once from values() at class initialisation and then shared by every getEntries() call.
    */
   private static final EnumEntries<TimeNotificationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<TimeNotificationType> getEntries() {
      return $ENTRIES;
   }
}
