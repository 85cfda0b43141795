package islam.galrivio.prayertimeschedule;

import islam.galrivio.prayertimeschedule.presentation.mvi.ScheduleAction;
import islam.galrivio.prayertimeschedule.presentation.mvi.ScheduleIntent;
import islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel;

/**
 * With classId 0, obj must be a ScheduleIntent; any other classId expects a ScheduleAction. The
 * wrong type throws ClassCastException, while null passes either cast.
 */
public final class PrayerTimeLambda implements tb.c_2 {
    public final int classId;
    public final PrayerScheduleViewModel $viewModel;

    public PrayerTimeLambda(PrayerScheduleViewModel prayerScheduleViewModel, int i) {
        this.classId = i;
        this.$viewModel = prayerScheduleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return PrayerTimeScheduleContent.dispatchAction(this.$viewModel, (ScheduleIntent) obj);
            default:
                return PrayerTimeScheduleContent.dispatchEvent(this.$viewModel, (ScheduleAction) obj);
        }
    }
}
