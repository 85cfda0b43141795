/*
 * Adapts a PrayerScheduleViewModel to a one-argument Kotlin function. The classId fixed at
 * construction decides whether each invoke forwards its argument as a ScheduleIntent or as a
 * ScheduleAction, and every call returns Unit.
 */
package islam.galrivio.prayertimeschedule;

import islam.galrivio.prayertimeschedule.presentation.mvi.ScheduleAction;
import islam.galrivio.prayertimeschedule.presentation.mvi.ScheduleIntent;
import islam.galrivio.prayertimeschedule.presentation.mvi.PrayerScheduleViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrayerTimeLambda implements Function1<Object, Unit> {
    public final int classId;
    public final PrayerScheduleViewModel $viewModel;

    public PrayerTimeLambda(PrayerScheduleViewModel prayerScheduleViewModel, int i) {
        this.classId = i;
        this.$viewModel = prayerScheduleViewModel;
    }

    @Override
    public final Unit invoke(Object obj) {
        // classId 0 goes to acceptAction; any other value, such as 1 or -5, goes to acceptEvent.
        // An argument of the wrong type throws ClassCastException.
        switch (this.classId) {
            case 0:
                this.$viewModel.acceptAction((ScheduleIntent) obj);
                return Unit.INSTANCE;
            default:
                this.$viewModel.acceptEvent((ScheduleAction) obj);
                return Unit.INSTANCE;
        }
    }
}
