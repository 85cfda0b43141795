/*
 * Holds an immutable hour and minute pair for a fixed iqama time.
 */
package ru.galrivio.prayertimes.internal.data.model;

public final class IqamaFixedTime {
   private final int hour;
   private final int minute;
   public static final int $stable = 0;

   /**
    * No range check is made, so a value such as hour 25 or minute -1 is stored as given.
    */
   public IqamaFixedTime(int hour, int minute) {
      super();
      this.hour = hour;
      this.minute = minute;
   }

   public final int getHour() {
      return this.hour;
   }

   public final int getMinute() {
      return this.minute;
   }
}
