package ru.galrivio.prayertimes.api.usecase

import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.TimeNames

interface GetLocalNotificationSoundsUsecase {
   /**
    * Whether entries are shown empty is left to each implementation.
    */
   fun execute(timeName: TimeNames, isPrepare: Boolean): List<NotificationSound>
}
