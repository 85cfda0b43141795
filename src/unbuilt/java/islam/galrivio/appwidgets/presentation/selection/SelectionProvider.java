/*
 * No-argument callback that holds one Z_2 state and, when invoked, hands it to one of ten
 * functions picked by classId, returning that function's result. classIds 0 to 8 each map to one
 * target, and every other value reaches SpecialDayWidgetKt.resetPostcardsDialog.
 */
package islam.galrivio.appwidgets.presentation.selection;

import V.Z_2;

import islam.galrivio.locationmap.presentation.composeview.LocationTypeForegroundKt;
import islam.galrivio.presentation.screen.donationsubscription.view.SubscriptionViewKt;
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.NotificationSoundsScreenKt2;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.PrepareTimeDialogContent;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview.TimeParamsViewKt;
import islam.galrivio.presentation.screen.payment.PaymentScreenKt;
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetKt;

import tb.a_2;

public final class SelectionProvider implements a_2 {
   public final int classId;
   public final Z_2 source;

   /**
    * The state comes first and classId second, the reverse of the field order. For example, new
    * SelectionProvider(state, 7) later calls PaymentScreenKt.hideDialog(state).
    */
   public SelectionProvider(Z_2 mutableComposeState, int i) {
      this.classId = i;
      this.source = mutableComposeState;
   }

   @Override
   public final Object invoke() {
      switch (classId) {
         case 0:
            return AppWidgetsPickerKt.hideBottomDialog(source);
         case 1:
            return DialogContent.dismissDialog(source);
         case 2:
            return LocationTypeForegroundKt.dismissDialog(source);
         case 3:
            return SubscriptionViewKt.dismissStopHelpingDialog(source);
         case 4:
            return NotificationSoundsScreenKt2.dismissSoundFailedDialog(source);
         case 5:
            return TimeParamsViewKt.dismissPrepareTimeDialog(source);
         case 6:
            // Case 6 calls openPrepareTimeDialog rather than a dismiss or hide function, so its id
            // is not interchangeable with case 5, which dismisses the same dialog.
            return PrepareTimeDialogContent.openPrepareTimeDialog(source);
         case 7:
            return PaymentScreenKt.hideDialog(source);
         case 8:
            return SpecialDayWidgetKt.dismissPostcardsDialog(source);
         default:
            return SpecialDayWidgetKt.resetPostcardsDialog(source);
      }
   }
}
