/*
 * Stores two objects and two ints, and when invoked with a composer and a boxed int, forwards all
 * six values to one of nineteen composable functions chosen by classId. Every target gets the same
 * argument order: first, second, left, right, composer, int. Which of first and second is the view
 * model varies by case, so the creator must supply the objects in the order the chosen case casts
 * them. Nothing is computed here; each case returns whatever its target returns.
 */
package islam.galrivio.appwidgets.presentation.selection;

import H3.J_2;
import H3.t_2;

import V.o_2;

import islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleKt;
import islam.galrivio.fastingtimeschedule.presentation.FastingTimeScheduleViewModel;
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeScreenKt;
import islam.galrivio.locationmap.presentation.screen.locatyiontype.LocationTypeViewModel;
import islam.galrivio.presentation.screen.addingtimes.AddingTimesScreenKt;
import islam.galrivio.presentation.screen.addingtimes.AddingTimesViewModel;
import islam.galrivio.presentation.screen.donationsubscription.CancellationScreenKt;
import islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionViewModel;
import islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionScreenKt;
import islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionViewModel;
import islam.galrivio.presentation.screen.main.MainScreenKt;
import islam.galrivio.presentation.screen.main.MainViewModel;
import islam.galrivio.presentation.screen.notificationfeature.notifications.NotificationsScreenKt2;
import islam.galrivio.presentation.screen.notificationfeature.notifications.mvi.NotificationsViewModel;
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeNotificationParamViewModel;
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.PrepareTimeNotificationParamScreenKt;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi.TimeParamsViewModel;
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.TimeNotificationParamScreenKt;
import islam.galrivio.presentation.screen.onboarding.notifications.OnBoardingNotificationsScreenKt;
import islam.galrivio.presentation.screen.onboarding.notifications.OnBoardingNotificationsViewModel;
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeScreenKt;
import islam.galrivio.presentation.screen.onboarding.welcome.WelcomeViewModel;
import islam.galrivio.presentation.screen.payment.PaymentScreenKt;
import islam.galrivio.presentation.screen.payment.PaymentViewModel;
import islam.galrivio.presentation.screen.prayertimes.PrayerTimesScreenKt;
import islam.galrivio.presentation.screen.prayertimes.PrayerTimesViewModel;
import islam.galrivio.presentation.screen.settings.SettingsScreenKt;
import islam.galrivio.presentation.screen.settings.SettingsViewModel;
import islam.galrivio.qibla.presentation.QiblaScreenKt;
import islam.galrivio.qibla.presentation.QiblaViewModel;
import islam.galrivio.services.presentation.ServicesScreenKt;
import islam.galrivio.services.presentation.ServicesViewModel;
import islam.galrivio.specialdays.presentation.SpecialDayComponents;
import islam.galrivio.specialdays.presentation.SpecialDaysViewModel;
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetKt;
import islam.galrivio.specialdayswidget.presentation.SpecialDayWidgetViewModel;

import tb.a_2;
import tb.e_2;

public final class SelectionCombiner implements e_2 {
   /**
    * Selects the target in invoke: 0 to 17 each pick one call, and any other value, negatives
    * included, falls to the default call.
    */
   public final int classId;
   /**
    * Handed unchanged to every target as its third argument.
    */
   public final int left;
   /**
    * Handed unchanged to every target as its fourth argument.
    */
   public final int right;
   /**
    * Untyped so one class can serve every case. Each case casts it to a view model, a t_2, a J_2
    * or a String, depending on classId, and a mismatch throws ClassCastException on invoke.
    */
   public final Object first;
   /**
    * Cast per case like first, always to whichever of that case's two types first does not take.
    */
   public final Object second;

   /**
    * The two objects come first, then left and right, with classId last. For example, new
    * SelectionCombiner(vm, t, 0, 1, 6) stores classId 6 with left 0 and right 1.
    */
   public SelectionCombiner(Object obj, Object obj2, int i, int i2, int i3) {
      this.classId = i3;
      this.first = obj;
      this.second = obj2;
      this.left = i;
      this.right = i2;
   }

   /**
    * obj is the composer and obj2 the boxed int. Every case unboxes obj2, so a null obj2 throws
    * NullPointerException before any target runs. Example: classId 6 invoked with (composer, 5)
    * calls MainScreenKt.redrawMainScreen(vm, t, 0, 1, composer, 5).
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch(classId) {
         // Only case whose first object is a J_2, and whose target lives in this package.
         case 0: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer = (o_2) obj;

         return AppWidgetsPickerKt.recomposePicker((J_2) this.first, (WidgetSelectionViewModel) this.second, this.left, this.right, composer, intValue);
         }
         case 1: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer2 = (o_2) obj;

         return FastingTimeScheduleKt.fastingTimeScheduleScreen((FastingTimeScheduleViewModel)this.first, (t_2) this.second, this.left, this.right, composer2, intValue);
         }
         // Here the second object is cast to a_2, not t_2 as in the neighbouring cases.
         case 2: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer3 = (o_2) obj;

         return LocationTypeScreenKt.locationTypeScreen((LocationTypeViewModel) this.first, (a_2) this.second, this.left, this.right, composer3, intValue);
         }
         case 3: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer4 = (o_2) obj;

         return AddingTimesScreenKt.invokeAddingTimesScreen((AddingTimesViewModel)this.first, (t_2) this.second, this.left, this.right, composer4, intValue);
         }
         // In cases 4, 5, 7, 8, 10, 11 and 13, the t_2 comes first and the view model second, the
         // reverse of the other view-model cases.
         case 4: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer5 = (o_2) obj;

         return CancellationScreenKt.showCancellationDialog((t_2) this.first, (DonationSubscriptionViewModel) this.second, this.left, this.right, composer5, intValue);
         }
         // Reuses the local name composer4 like cases 3, 7, 10 and 12; each case block has its own
         // braces and scope, so the repeated names do not clash.
         case 5: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer4 = (o_2) obj;

         return MadhhabSelectionScreenKt.invokeMadhhabSelectionScreen((t_2) this.first, (MadhhabSelectionViewModel) this.second, this.left, this.right, composer4, intValue);
         }
         case 6: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer6 = (o_2) obj;

         return MainScreenKt.redrawMainScreen((MainViewModel) this.first, (t_2) this.second, this.left, this.right, composer6, intValue);
         }
         case 7: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer4 = (o_2) obj;

         return NotificationsScreenKt2.updateNotificationsScreen((t_2) this.first, (NotificationsViewModel) this.second, this.left, this.right, composer4, intValue);
         }
         case 8: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer7 = (o_2) obj;

         return PrepareTimeNotificationParamScreenKt.redrawPrepareTimeScreen((t_2) this.first, (PrepareTimeNotificationParamViewModel) this.second, this.left, this.right, composer7, intValue);
         }
         case 9: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer2 = (o_2) obj;

         return TimeNotificationParamScreenKt.timeNotificationParamScreenUpdate((TimeParamsViewModel) this.first, (t_2) this.second, this.left, this.right, composer2, intValue);
         }
         case 10: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer4 = (o_2) obj;

         return OnBoardingNotificationsScreenKt.OnBoardingNotificationsScreenComposable((t_2) this.first, (OnBoardingNotificationsViewModel) this.second, this.left, this.right, composer4, intValue);
         }
         case 11: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer5 = (o_2) obj;

         return WelcomeScreenKt.welcomeScreenUpdate((t_2) this.first, (WelcomeViewModel) this.second, this.left, this.right, composer5, intValue);
         }
         case 12: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer4 = (o_2) obj;

         return PaymentScreenKt.recomposePaymentScreen((PaymentViewModel)this.first, (t_2) this.second, this.left, this.right, composer4, intValue);
         }
         case 13: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer6 = (o_2) obj;

         return PrayerTimesScreenKt.prayerTimesScreenAdapter((t_2) this.first, (PrayerTimesViewModel) this.second, this.left, this.right, composer6, intValue);
         }
         case 14: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer7 = (o_2) obj;

         return SettingsScreenKt.settingsScreenRecompose((SettingsViewModel) this.first, (t_2) this.second, this.left, this.right, composer7, intValue);
         }
         case 15: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer8 = (o_2) obj;

         return QiblaScreenKt.recomposeQiblaScreen((QiblaViewModel)this.first, (t_2)this.second, this.left, this.right, composer8, intValue);
         }
         case 16: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer3 = (o_2) obj;

         return ServicesScreenKt.servicesScreenUpdate((ServicesViewModel)this.first, (t_2) this.second, this.left, this.right, composer3, intValue);
         }
         case 17: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer3 = (o_2) obj;

         return SpecialDayComponents.SpecialDaysDialogContent((SpecialDaysViewModel)this.first, (t_2) this.second, this.left, this.right, composer3, intValue);
         }
         // Reached for classId 18 and any other unmatched value. This is the only case that casts
         // first to String, so a non-String first throws ClassCastException here.
         default: {
         int intValue = ((Integer)obj2).intValue();
         o_2 composer3 = (o_2) obj;

         return SpecialDayWidgetKt.specialDayWidgetContent((String) this.first, (SpecialDayWidgetViewModel) this.second, this.left, this.right, composer3, intValue);
         }
      }
   }
}
