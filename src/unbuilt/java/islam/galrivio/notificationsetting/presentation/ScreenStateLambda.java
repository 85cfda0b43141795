/*
 * No-argument function bound to a NotificationSettingViewModel. invoke returns updateSettingState
 * from NotificationSettingDialogKt when classId is 0, and updateStateAction from
 * DisabledAndSettingDialogKt for any other classId.
 */
package islam.galrivio.notificationsetting.presentation;

public final class ScreenStateLambda implements tb.a_2 {
    public final int classId;
    public final NotificationSettingViewModel $viewModel;

    /**
     * The int picks the branch and cannot change later, since classId is final.
     */
    public ScreenStateLambda(NotificationSettingViewModel notificationSettingViewModel, int i) {
        this.classId = i;
        this.$viewModel = notificationSettingViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return NotificationSettingDialogKt.updateSettingState(this.$viewModel);
            default:
                return DisabledAndSettingDialogKt.updateStateAction(this.$viewModel);
        }
    }
}
