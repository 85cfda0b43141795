/*
 * One function object serving two dialogs. invoke casts its argument to I_2 and passes it, with
 * the stored view model, eventSink and navigator, to observeResultEffect of
 * NotificationSettingDialogKt when classId is 0, or of DisabledAndSettingDialogKt otherwise, and
 * returns that call's result.
 */
package islam.galrivio.notificationsetting.presentation;

import Hb.T_2;

import V.I_2;

public final class ActionLambda implements tb.c_2 {
    public final int classId;
    public final Jb.e_2 $eventSink;
    public final T_2 $navigator;
    public final NotificationSettingViewModel $viewModel;

    /**
     * The third argument is stored in $navigator, not under its parameter name.
     */
    public ActionLambda(NotificationSettingViewModel notificationSettingViewModel, Jb.e_2 eventSink, T_2 mutableEventFlow, int i) {
        this.classId = i;
        this.$viewModel = notificationSettingViewModel;
        this.$eventSink = eventSink;
        this.$navigator = mutableEventFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any classId other than 0 takes the second branch.
        switch (this.classId) {
            case 0: {
                T_2 mutableEventFlow = this.$navigator;
                I_2 DisposableEffect = (I_2) obj;
                return NotificationSettingDialogKt.observeResultEffect(this.$viewModel, this.$eventSink, mutableEventFlow, DisposableEffect);
            }
            default: {
                T_2 mutableEventFlow2 = this.$navigator;
                I_2 DisposableEffect2 = (I_2) obj;
                return DisabledAndSettingDialogKt.observeResultEffect(this.$viewModel, this.$eventSink, mutableEventFlow2, DisposableEffect2);
            }
        }
    }
}
