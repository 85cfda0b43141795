/*
 * Pairs a StateFlow of notification sound results with a no-argument execute() call.
 */
package ru.galrivio.prayertimes.api.usecase;

import kotlinx.coroutines.flow.StateFlow;

import ru.galrivio.prayertimes.api.models.NotificationSoundResult;

public interface GetRemoteNotificationSoundsUsecase {
   StateFlow<NotificationSoundResult> getSounds();

   void execute();
}
