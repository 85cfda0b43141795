/*
 * Adapts NotificationShowService to a Function0, so that one class can stand in for three
 * different suppliers. The actionId fixed at construction selects which static method of the
 * service invoke() calls, always with the stored service instance as its argument.
 */
package ru.galrivio.prayertimes.internal.data.service;

import kotlin.jvm.functions.Function0;

public final class NotificationShowServiceCallback implements Function0<Object> {
   public final int actionId;
   public final NotificationShowService service;

   public NotificationShowServiceCallback(NotificationShowService service, int actionId) {
      this.actionId = actionId;
      this.service = service;
   }

   // Picks which of the service's lazy initializers this callback runs
   @Override
   public final Object invoke() {
      // Case 0 returns the player value, case 1 the audio manager and anything else the
      // notification manager.
      switch (this.actionId) {
         case 0:
            return NotificationShowService._get_player_$lambda$0(this.service);
         case 1:
            return NotificationShowService._get_audioManager_$lambda$1(this.service);
         // Any actionId other than 0 or 1, including negative values, falls through to the
         // notification manager method.
         default:
            return NotificationShowService._get_notificationManager_$lambda$2(this.service);
      }
   }
}
