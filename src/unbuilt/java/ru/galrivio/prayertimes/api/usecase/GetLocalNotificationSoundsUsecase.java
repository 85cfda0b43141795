/*
 * Declares a synchronous lookup that returns NotificationSound items for a TimeNames value and a
 * boolean flag.
 */
package ru.galrivio.prayertimes.api.usecase;

import java.util.List;

import ru.galrivio.prayertimes.api.models.NotificationSound;
import ru.galrivio.prayertimes.api.models.TimeNames;

public interface GetLocalNotificationSoundsUsecase {
   List<NotificationSound> execute(TimeNames timeName, boolean showEmpty);
}
