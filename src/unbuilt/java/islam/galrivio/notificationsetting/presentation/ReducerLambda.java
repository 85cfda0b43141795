/*
 * Two-argument function that forwards to one of two dialog functions. invoke casts its first
 * argument to o_2 and unboxes the second as an Integer, then calls settingDialogRecompose for
 * classId 0 or recomposeDisabledAndSettingDialog otherwise, with the captured values.
 */
package islam.galrivio.notificationsetting.presentation;

import H3.t_2;

import Hb.T_2;

import V.o_2;

public final class ReducerLambda implements tb.e_2 {
    public final int classId;
    public final t_2 $settings;
    public final int $sectionIndex;
    public final T_2 $navigator;
    public final NotificationSettingViewModel $viewModel;
    public final int $itemIndex;

    /**
     * The constructor order differs from the field use: i becomes $sectionIndex, i2 becomes
     * $itemIndex, and the last int, i3, selects the branch. navController lands in $settings and
     * mutableEventFlow in $navigator.
     */
    public ReducerLambda(NotificationSettingViewModel notificationSettingViewModel, t_2 navController, T_2 mutableEventFlow, int i, int i2, int i3) {
        this.classId = i3;
        this.$viewModel = notificationSettingViewModel;
        this.$settings = navController;
        this.$navigator = mutableEventFlow;
        this.$sectionIndex = i;
        this.$itemIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                o_2 composer = (o_2) obj;
                // A null second argument throws NullPointerException on unboxing.
                int intValue = ((Integer) obj2).intValue();
                return NotificationSettingDialogKt.settingDialogRecompose(this.$viewModel, this.$settings, this.$navigator, this.$sectionIndex, this.$itemIndex, composer, intValue);
            }
            default: {
                o_2 composer2 = (o_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return DisabledAndSettingDialogKt.recomposeDisabledAndSettingDialog(this.$viewModel, this.$settings, this.$navigator, this.$sectionIndex, this.$itemIndex, composer2, intValue2);
            }
        }
    }
}
