/*
 * Renders the onboarding welcome screen in Compose. A ConstraintLayout places a
 * title-and-description block above a column of two buttons pinned to the bottom. The languages
 * button navigates to a route supplied by the view model, and a Locale sent back through a
 * navigation result is applied as the app locale. The main button sets a remembered flag that logs
 * a go-click event, then asks the view model which onboarding step comes next. Only when neither
 * the location step nor the notifications step is needed does it set a second flag, which logs the
 * finish event before going to the main screen.
 */
package islam.galrivio.presentation.screen.onboarding.welcome

import firstlaunch.FirstLaunchFinishLogger
import firstlaunch.eventFirstLaunchGoClick
import firstlaunch.eventFirstLaunchStart
import android.annotation.SuppressLint
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.vendor.ManufactureDataProvider
import islam.islamapp.R
import islam.galrivio.domain.utils.getNotificationPermissionState
import islam.galrivio.presentation.navigation.OnboardingLocationScreen
import islam.galrivio.presentation.navigation.OnboardingNotificationsScreen
import islam.galrivio.presentation.navigation.MainScreen
import common.NavigationResultEffect as ObserveNavigationResult
import ru.galrivio.location.api.LocationFacadeApi
import app.ui.theme.ShapeDefaults.buttonShape as ButtonShape
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalAppColors
import app.ui.theme.LocalTypographyHolder.localTypography as LocalAppTypography
import app.util.AppUtils
import java.util.Locale
import language.Language

/**
 * The button column fills the width and is pinned to the parent bottom. Description is constrained
 * to end at this block's top, so the height of these buttons sets how much space the text gets.
 */
@Composable
private fun ConstraintLayoutScope.Buttons(
    buttonsRef: ConstrainedLayoutReference,
    navController: NavController,
    viewModel: WelcomeViewModel,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .constrainAs(buttonsRef) {
            linkTo(parent.start, parent.end)
            bottom.linkTo(parent.bottom)
        }
) {
    val context = LocalContext.current
    // The click handler sets this flag, and the next recomposition enters the branch below, where
    // LaunchedEffect(Unit) runs the go-click log once. The flag is never reset, so further clicks
    // in the same composition do not log again.
    val clickOnBtn = remember { mutableStateOf(false) }
    if (clickOnBtn.value) {
        LaunchedEffect(Unit) {
            eventFirstLaunchGoClick(
                LocationFacadeApi.getInstance().authorizationStatus,
                getNotificationPermissionState(context)
            )
        }
    }

    // Only the else branch of navigateToNextScreen sets this flag, just before it navigates to the
    // main screen. The finish log therefore fires only when both the location and notifications
    // screens are skipped.
    val finishScreen = remember { mutableStateOf(false) }
    if (finishScreen.value) {
        LaunchedEffect(Unit) {
            val manufactureDataProvider = ManufactureDataProvider(context)
            FirstLaunchFinishLogger.logFinishScreen(
                LocationFacadeApi.getInstance().authorizationStatus,
                getNotificationPermissionState(context),
                "Welcome screen",
                AppUtils.isBatteryOptimizationIgnored(context),
                manufactureDataProvider.isCustomOs()
            )
        }
    }

    OutlinedButton(
        onClick = {
            val route = viewModel.languagesRoute
            navController.navigate(route)
        },
        modifier = Modifier.fillMaxWidth(),
        shape = ButtonShape
    ) {
        Text(
            text = stringResource(id = R.string.languages)
        )
    }
    Spacer(Modifier.height(8.dp))
    // The click flag is set before navigating, so a go-click log is requested on every path,
    // whichever screen comes next.
    Button(
        onClick = {
            clickOnBtn.value = true
            navigateToNextScreen(navController, viewModel, finishScreen)
        },
        modifier = Modifier.fillMaxWidth(),
        shape = ButtonShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalAppColors.current.accent,
        )
    ) {
        Text(
            text = stringResource(id = R.string.letsgo)
        )
    }
}

@Composable
private fun ConstraintLayoutScope.Description(
    descriptionRef: ConstrainedLayoutReference,
    buttonsRef: ConstrainedLayoutReference
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .constrainAs(descriptionRef) {
            // The column spans vertically from the parent top to the top of the buttons. With
            // linkTo's default bias it is centred in the space above them.
            linkTo(parent.top, buttonsRef.top)
            linkTo(parent.start, parent.end)
        }
) {
    Text(
        text = stringResource(id = R.string.start_welcome),
        color = LocalAppColors.current.accent,
        style = LocalAppTypography.current.title.copy(fontWeight = FontWeight.Bold)
    )
    Text(
        text = stringResource(id = R.string.start_task),
        modifier = Modifier.padding(top = 8.dp),
        color = LocalAppColors.current.secondaryText,
        style = LocalAppTypography.current.body
    )
}

@Composable
fun OnBoardingWelcomeScreen(navController: NavController, viewModel: WelcomeViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // The Locale arrives under this string key, so the key must match the one the sending screen
    // uses. A result of another type would not match the Locale lambda.
    ObserveNavigationResult(navController, "LANGUAGES_API_RESULT_TAG") { locale: Locale ->
        Language.setAppLocale(context, locale)

        // Below Android 12 the activity is recreated here so the new locale takes effect; from
        // Android 12 on, the code relies on setAppLocale alone. The cast fails if this
        // screen is hosted by anything other than an AppCompatActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            (context as AppCompatActivity).recreate()
        }
    }
    // Because the key is Unit, the start event fires once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        eventFirstLaunchStart()
    }
    Screen(navController, viewModel)
}

@Composable
private fun Screen(navController: NavController, viewModel: WelcomeViewModel) =
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp,
            )
    ) {
        // Both references are created together so that Description can constrain itself against
        // buttonsRef before Buttons is composed.
        val (descriptionRef, buttonsRef) = createRefs()
        Description(descriptionRef, buttonsRef)
        Buttons(buttonsRef, navController, viewModel)
    }

@SuppressLint("RestrictedApi")
private fun navigateToNextScreen(
    navController: NavController,
    viewModel: WelcomeViewModel,
    finishScreen: MutableState<Boolean>
) {
    // The order of the checks sets priority: the location step first, then notifications,
    // otherwise main. For example, if both checks return true, only the location screen is opened
    // here.
    when {
        viewModel.shouldShowLocationScreen() -> navController.navigate(OnboardingLocationScreen.route)
        viewModel.shouldShowNotificationScreen() -> navController.navigate(OnboardingNotificationsScreen.route)
        else -> {
            finishScreen.value = true
            navController.navigate(MainScreen.route)
        }
    }
}
