/*
 * Models the result of playing or fetching a notification sound in three forms: Failure, Success
 * and Loading with a percentage. Failure and Success are singletons built through a private
 * constructor and exposed as INSTANCE, so callers compare against INSTANCE or check the type.
 * Loading is a plain class that carries a value.
 */
package ru.galrivio.prayertimes.api.models;

public interface NotificationSoundPlayStatus {
   public static final class Failure implements NotificationSoundPlayStatus {
      public static final int $stable = 0;
      public static final NotificationSoundPlayStatus.Failure INSTANCE = new NotificationSoundPlayStatus.Failure();

      private Failure() {
      }

      /**
       * Any Failure object counts as equal, and with the private constructor INSTANCE is the only
       * one normally created.
       */
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof NotificationSoundPlayStatus.Failure)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // A fixed constant keeps hashCode consistent with equals, since all Failure objects are
         // equal.
         return 2119982069;
      }

      @Override
      public String toString() {
         return "Failure";
      }
   }

   public static final class Success implements NotificationSoundPlayStatus {
      public static final int $stable = 0;
      public static final NotificationSoundPlayStatus.Success INSTANCE = new NotificationSoundPlayStatus.Success();

      private Success() {
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof NotificationSoundPlayStatus.Success)) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Constant for the same reason as in Failure. The two constants differ, so the singletons
         // fall into different hash buckets.
         return 1339386478;
      }

      @Override
      public String toString() {
         return "Success";
      }
   }

   /**
    * Unlike the singletons, Loading does not override equals or hashCode, so two Loading(50)
    * objects compare by identity and are not equal.
    */
   public static final class Loading implements NotificationSoundPlayStatus {
      private final int percent;
      public static final int $stable = 0;

      /**
       * The percent is stored as given, with no check that it lies between 0 and 100.
       */
      public Loading(int percent) {
         super();
         this.percent = percent;
      }

      public final int getPercent() {
         return this.percent;
      }
   }
}
