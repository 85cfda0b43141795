package scheduledi;

import app.prayertimes.PrayerTimesMapper;
import app.prayertimes.ScheduleUiMapper;
import app.time.TimeConverter;

/** Maps a month of prayer times to the schedule's rows in the chosen 12/24-hour form. */
public final class TimeScheduleMapperModule {
  private TimeScheduleMapperModule() {
  }

  public static ScheduleUiMapper provideTimeScheduleMapper(FeatureComponent2 module, TimeConverter timeConverter) {
    return new PrayerTimesMapper(timeConverter);
  }
}
