/*
 * Declares what the prayer-times component offers: the shared PrayerTimeFacade, plus field
 * injection into PrayerParamsWorker and NotificationShowService. The nested Factory gathers five
 * creation arguments, with the two String values told apart by the @ApiKey and
 * @NotificationIconName qualifiers. DaggerPrayerTimesComponent.factory() supplies the
 * implementation.
 */
package ru.galrivio.prayertimes.internal.di;

import android.content.Context;

import ru.galrivio.prayertimes.api.PrayerTimeAnalyticsService;
import ru.galrivio.prayertimes.api.PrayerTimeFacade;
import ru.galrivio.prayertimes.internal.notifications.service.NotificationShowService;
import ru.galrivio.prayertimes.internal.prayerparams.PrayerParamsWorker;

import unnamed.NotificationContent;

public interface PrayerTimesComponent {
  PrayerTimeFacade facade();
  void inject(PrayerParamsWorker service);
  void inject(NotificationShowService notificationService);

  interface Factory {
    /**
     * The implementation shown requires a non-null context and key; the analytics service, icon
     * name and notification content may be null.
     */
    PrayerTimesComponent create(Context applicationContext,
                                @ApiKey String apiKey,
                                PrayerTimeAnalyticsService prayerParamsAnalytics,
                                @NotificationIconName String iconName,
                                NotificationContent notificationContent
    );
  }
}
