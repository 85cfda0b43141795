/*
 * Builds the app's single Compose navigation graph. One NavHost registers each local screen and
 * bottom-sheet destination by its route, then adds the graphs of injected feature modules. Each
 * NavGraphBuilder extension ties one destination object's route to its screen composable,
 * registered either animated or unanimated through the shared helpers. Only the animated
 * registrations get bottomPadding. The same NavController from AppNavigation goes to every screen,
 * so all of them navigate inside this one host. Routes that end in a path placeholder need callers
 * to append a value segment when they navigate.
 */
package islam.galrivio.presentation.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.navArgument
import feature.HomeSection
import featuregraph.registerFeatureGraph
import islam.galrivio.domain.AppComponents
import islam.galrivio.presentation.screen.addingtimes.AddingTimesScreen
import islam.galrivio.presentation.screen.donationsubscription.CancellationBottomDialog
import islam.galrivio.presentation.screen.donationsubscription.DonationSubscriptionScreen
import islam.galrivio.presentation.screen.madhhabselection.MadhhabSelectionScreen
import islam.galrivio.presentation.screen.main.MainScreen
import islam.galrivio.presentation.screen.notificationfeature.notifications.NotificationsScreen
import islam.galrivio.presentation.navigation.AddingTimesBottomScreen as AddingTimesDestination
import islam.galrivio.presentation.navigation.CancellingRecurrentPaymentBottomSheet as CancellingRecurrentPaymentDestination
import islam.galrivio.presentation.navigation.DonationSubscriptionScreen as DonationSubscriptionDestination
import islam.galrivio.presentation.navigation.MainScreen as MainScreenDestination
import islam.galrivio.presentation.navigation.MadhhabSelectionScreen as NotificationMadhhabSelectionDestination
import islam.galrivio.presentation.navigation.NotificationTimeParamsScreen as NotificationTimeParamsDestination
import islam.galrivio.presentation.navigation.NotificationsScreen as NotificationsDestination
import islam.galrivio.presentation.navigation.OnboardingNotificationsScreen as OnBoardingNotificationsDestination
import islam.galrivio.presentation.navigation.OnboardingLocationScreen as OnboardingLocationDestination
import islam.galrivio.presentation.navigation.OnboardingWelcomeScreen as OnboardingWelcomeDestination
import islam.galrivio.presentation.navigation.PaymentFinishScreen as PaymentFinishDestination
import islam.galrivio.presentation.navigation.PaymentScreen as PaymentDestination
import islam.galrivio.presentation.navigation.PrayerTimesScreen as PrayerTimesDestination
import islam.galrivio.presentation.navigation.PrepareTimeNotificationParamScreen as PrepareTimeNotificationParamDestination
import islam.galrivio.presentation.navigation.SettingsScreen as SettingsDestination
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.PrepareTimeNotificationParamScreen
import islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.TimeNotificationParamScreen
import islam.galrivio.presentation.screen.onboarding.location.OnboardingLocation
import islam.galrivio.presentation.screen.onboarding.notifications.OnBoardingNotificationsScreen
import islam.galrivio.presentation.screen.onboarding.welcome.OnBoardingWelcomeScreen
import islam.galrivio.presentation.screen.payment.PaymentScreen
import islam.galrivio.presentation.screen.paymentfinishscreen.PaymentFinishScreen
import islam.galrivio.presentation.screen.prayertimes.PrayerTimesScreen
import islam.galrivio.presentation.screen.settings.SettingsScreen
import navigation.composableScreenWithAnimation
import navigation.composableScreenWithoutAnimation

/**
 * startDestination has to equal one of the routes registered in the builder below, either a local
 * route or one added by a feature graph. featureApi is registered after the fixed features from
 * featureProvider.
 */
@Composable
fun AppNavigation(
    navController: NavHostController,
    startDestination: String,
    bottomPadding: Int,
    paddingValues: PaddingValues,
    featureProvider: AppComponents,
    featureApi: List<HomeSection>,
    navigationCompleted: () -> Unit
) {

    // The builder lambda declares every destination up front. Each route added here, including
    // those added by feature graphs, should be distinct so that navigate calls resolve to one
    // screen.
    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {
        onboardingWelcomeScreenScreen(navController)
        onboardingLocationScreenScreen(navController)
        onBoardingNotificationsScreen(navController)
        mainScreenScreen(navController)
        settingsScreen(navController)
        paymentScreen(navController, bottomPadding)
        paymentFinishScreen(navController)
        donationSubscriptionScreen(navController, bottomPadding)
        cancellingRecurrentPaymentBottomSheet(navController)
        notificationsScreen(navController, bottomPadding)
        notificationTimeParamsScreen(navController, bottomPadding)
        prepareTimeNotificationParamScreen(navController, bottomPadding)
        prayerTimesScreen(navController, bottomPadding)
        addingTimes(navController, bottomPadding)
        notificationMadhhabSelectionScreen(navController, bottomPadding)
        // Feature graphs get both bottomPadding and paddingValues, while local screens get
        // bottomPadding at most.
        registerFeatureGraph(featureProvider.calendarFeature, navController, bottomPadding, paddingValues)
        registerFeatureGraph(featureProvider.manualLocationSelection, navController, bottomPadding, paddingValues)
        registerFeatureGraph(featureProvider.locationFeature, navController, bottomPadding, paddingValues)
        registerFeatureGraph(featureProvider.prayerTimeScheduleApi, navController, bottomPadding, paddingValues)
        registerFeatureGraph(featureProvider.fastingTimeScheduleApi, navController, bottomPadding, paddingValues)
        registerFeatureGraph(featureProvider.notificationSettingFeature, navController, bottomPadding, paddingValues)
        // Additional features supplied by the caller get their graphs registered as well
        for (api in featureApi) {
            // With an empty featureApi, only the fixed graphs above are registered.
            registerFeatureGraph(api, navController, bottomPadding, paddingValues)
        }
    }

    // Keyed on Unit, the effect runs navigationCompleted once when AppNavigation enters
    // composition, after the NavHost has been composed. It does not run again on recomposition,
    // only if AppNavigation leaves and re-enters composition. onDispose is empty because nothing
    // is held to release.
    DisposableEffect(Unit) {
        navigationCompleted()
        onDispose { }
    }
}

fun NavGraphBuilder.addingTimes(navController: NavController, bottomPadding: Int) {
    composableScreenWithAnimation(AddingTimesDestination.route, bottomPadding) {
        AddingTimesScreen(navController = navController)
    }
}

/**
 * The accompanist bottomSheet builder is experimental and needs the opt-in. The destination is
 * drawn as a sheet over the current screen, which requires a BottomSheetNavigator on the
 * NavController.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.cancellingRecurrentPaymentBottomSheet(navController: NavController) {
    bottomSheet(CancellingRecurrentPaymentDestination.route) {
        CancellationBottomDialog(navController)
    }
}

fun NavGraphBuilder.donationSubscriptionScreen(navController: NavController, bottomPadding: Int) {
    // The {source} segment is required, so callers navigate to the route plus "/" plus a value;
    // the bare route does not match. No navArgument is declared, so the value is read as a string.
    // If the arguments bundle or the key is absent, the screen gets an empty string.
    composableScreenWithAnimation(DonationSubscriptionDestination.route + "/{source}", bottomPadding) { backStackEntry ->
        DonationSubscriptionScreen(
            navController,
            source = backStackEntry.arguments?.getString("source") ?: ""
        )
    }
}

fun NavGraphBuilder.mainScreenScreen(navController: NavController) {
    composableScreenWithoutAnimation(MainScreenDestination.route) {
        // The safe cast gives null when the composition's context is not an Activity. In that case
        // the handler below still consumes back presses, because it is always enabled, but
        // finishes nothing.
        val activity = LocalContext.current as? Activity
        // Back on the main screen closes the app
        BackHandler(enabled = true) {
            activity?.finish()
        }
        // The main screen is registered without animation and without bottomPadding.
        MainScreen(navController = navController)
    }
}

fun NavGraphBuilder.notificationMadhhabSelectionScreen(navController: NavController, bottomPadding: Int) {
    // Plain route with no arguments; the screen gets only the NavController.
    composableScreenWithAnimation(NotificationMadhhabSelectionDestination.route, bottomPadding) {
        MadhhabSelectionScreen(navController)
    }
}

fun NavGraphBuilder.notificationTimeParamsScreen(navController: NavController, bottomPadding: Int) {
    // The path argument is declared as a string, so navigation must supply one segment after the
    // route. TimeNotificationParamScreen is not handed the value here; only navController is
    // passed.
    composableScreenWithAnimation(
        NotificationTimeParamsDestination.route + "/{time_notification_param_argument}",
        bottomPadding,
        listOf(navArgument("time_notification_param_argument") { type = NavType.StringType })
    ) {
        TimeNotificationParamScreen(navController = navController)
    }
}

fun NavGraphBuilder.notificationsScreen(navController: NavController, bottomPadding: Int) {
    // The notifications list takes no arguments and, like the other animated screens, receives
    // bottomPadding.
    composableScreenWithAnimation(NotificationsDestination.route, bottomPadding) {
        NotificationsScreen(navController)
    }
}

fun NavGraphBuilder.onBoardingNotificationsScreen(navController: NavController) {
    // The onboarding destinations are all registered without animation and without bottom padding.
    composableScreenWithoutAnimation(OnBoardingNotificationsDestination.route) {
        OnBoardingNotificationsScreen(navController)
    }
}

fun NavGraphBuilder.onboardingLocationScreenScreen(navController: NavController) {
    // Location step of onboarding; the screen drives its own onward navigation through
    // navController.
    composableScreenWithoutAnimation(OnboardingLocationDestination.route) {
        OnboardingLocation(navController)
    }
}

fun NavGraphBuilder.onboardingWelcomeScreenScreen(navController: NavController) {
    // Welcome step of onboarding, registered the same way as the other onboarding screens.
    composableScreenWithoutAnimation(OnboardingWelcomeDestination.route) {
        OnBoardingWelcomeScreen(navController)
    }
}

fun NavGraphBuilder.paymentFinishScreen(navController: NavController) {
    // The payment finish screen takes no route arguments. It is unanimated, unlike the payment
    // screen that precedes it.
    composableScreenWithoutAnimation(PaymentFinishDestination.route) {
        PaymentFinishScreen(navController)
    }
}

fun NavGraphBuilder.paymentScreen(navController: NavController, bottomPadding: Int) {
    // The payment screen is animated and padded; it has no route arguments.
    composableScreenWithAnimation(PaymentDestination.route, bottomPadding) {
        PaymentScreen(navController = navController)
    }
}

fun NavGraphBuilder.prayerTimesScreen(navController: NavController, bottomPadding: Int) {
    // Prayer times uses a plain route with bottomPadding and no arguments.
    composableScreenWithAnimation(PrayerTimesDestination.route, bottomPadding) {
        PrayerTimesScreen(navController)
    }
}

fun NavGraphBuilder.prepareTimeNotificationParamScreen(navController: NavController, bottomPadding: Int) {
    // Same pattern as the time-params screen: one required string segment, which this block does
    // not pass to the screen.
    composableScreenWithAnimation(
        PrepareTimeNotificationParamDestination.route + "/{prepare_time_notification_param_argument}",
        bottomPadding,
        listOf(navArgument("prepare_time_notification_param_argument") { type = NavType.StringType })
    ) {
        PrepareTimeNotificationParamScreen(navController)
    }
}

fun NavGraphBuilder.settingsScreen(navController: NavController) {
    // Settings is registered without animation and without bottomPadding, like the main screen.
    composableScreenWithoutAnimation(SettingsDestination.route) {
        SettingsScreen(navController = navController)
    }
}
