/*
 * Hosts the app's Compose UI inside a bottom-sheet navigator and forwards lifecycle callbacks to
 * MainViewModel as actions. The view model's news flow calls back into handleNews, which acts only
 * while the home route is shown. The NavHostController is captured from composition into a field
 * so these handlers and the screenshot callback can read the current route outside Compose.
 * Location permission and provider results come back through callbacks registered in onCreate and
 * are turned into EnabledChanged actions. On every resume, device and settings state is collected
 * off the main thread and sent to analytics as user properties.
 */
package islam.galrivio.presentation.mainactivity

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import device.info.DeviceInfo
import evaluation.ExtendedListenerImpl
import app.listeners.ExtendedListener
import app.review2.ReviewHandler
import evaluationstore.EvaluationRepository
import islam.galrivio.analytics.Analytics2 as Analytics
import islam.galrivio.domain.usecase.HomeSectionsUseCase
import islam.galrivio.domain.utils.getNotificationPermissionState
import islam.galrivio.presentation.App
import islam.galrivio.presentation.mainactivity.mvi.EnabledChanged
import islam.galrivio.presentation.mainactivity.mvi.MainAction
import islam.galrivio.presentation.mainactivity.mvi.MainViewModel
import islam.galrivio.presentation.mainactivity.mvi.NavigationCompleted
import islam.galrivio.presentation.mainactivity.mvi.OnRestart
import islam.galrivio.presentation.mainactivity.mvi.OnStart
import islam.galrivio.presentation.mainactivity.mvi.OnStop
import islam.galrivio.presentation.mainactivity.mvi.RequestEvaluation
import islam.galrivio.presentation.mainactivity.mvi.RequestLocationPermission
import islam.galrivio.presentation.navigation.AppNavigation
import islam.galrivio.presentation.navigation.BottomBar
import islam.galrivio.presentation.navigation.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import language.Language
import firstlaunch.toStatus
import ru.galrivio.location.api.LocationFacadeApi
import ru.galrivio.prayertimes.api.PrayerTimeFacade
import feature.ServicesApi
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.ShapeDefaults.topRoundedShape as sharedShape
import ui.AppTheme
import app.util.AppUtils.isBatteryOptimizationIgnored
import app.vendor.ManufactureDataProvider
import app.vendor.VendorType
import java.time.LocalDateTime
import java.time.Period
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : HiltMainActivity() {

    @Inject
    lateinit var servicesApi: ServicesApi
    @Inject
    lateinit var locationFacadeApi: LocationFacadeApi
    @Inject
    lateinit var getFeatureApiUsecase: HomeSectionsUseCase
    /**
     * handleRequestEvaluation casts this to ExtendedListenerImpl, so the injected binding must be
     * that class or the cast throws ClassCastException.
     */
    @Inject
    lateinit var evaluationApi: ExtendedListener

    /**
     * Kept lazy so the callback object is only created on API 34 and later. It also lets onStop
     * check isInitialized and skip unregistering a callback that was never registered. The route
     * is read when the screenshot happens, with fallback text if no destination is known yet.
     */
    private val screenCaptureCallbackLazy = lazy {
        Activity.ScreenCaptureCallback {
            val currentScreen = navController?.currentDestination?.route ?: "Not found current screen"
            Analytics.logEvent(
                "Screenshot taken",
                listOf("Screen" to currentScreen)
            )
        }
    }

    @Inject
    lateinit var viewModel: MainViewModel
    /**
     * Stays null until MainScreen first composes. Every reader uses safe calls, so a null
     * controller makes each route check fail and the request is dropped.
     */
    private var navController: NavHostController? = null

    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    private fun MainScreen(
        startDestination: String
    ) {
        val bottomSheetNavigator = rememberBottomSheetNavigator()
        val navController = rememberNavController(bottomSheetNavigator)
        // Reassigned on every recomposition. The field therefore always points at the controller
        // that the current composition remembers.
        this.navController = navController
        // Starts true only when the app opens on the home route. rememberSaveable keeps the value
        // across configuration changes, and the state object is passed to BottomBar.
        val isShowBottomBar = rememberSaveable { mutableStateOf(startDestination == Route.HomeScreen.route) }
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            sheetShape = sharedShape,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                bottomBar = {
                    BottomBar(navController, servicesApi, isShowBottomBar)
                },
                containerColor = LocalThemeColors.current.surface,
                contentWindowInsets = WindowInsets.navigationBars
            ) { innerPaddings ->
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize().padding(innerPaddings)
                ) {
                    // The third argument is half the available height in pixels, for example 1000
                    // when maxHeight is 2000. execute() runs again whenever this block recomposes.
                    // The trailing lambda reports finished navigation to the view model.
                    AppNavigation(
                        navController,
                        startDestination,
                        constraints.maxHeight / 2,
                        innerPaddings,
                        App.featureProvider,
                        getFeatureApiUsecase.execute()
                    ) {
                        viewModel.acceptAction(NavigationCompleted)
                    }
                }
            }
        }
    }

    /*-------------OVERRIDES-------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, which is the order the splash
        // screen library requires.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Both result callbacks are registered here, before the news collector below can trigger
        // requestLocationPermission.
        locationFacadeApi.registerLocationProvider(this, ::handleLocationProviderResult)
        locationFacadeApi.registerLocationPermission(this, ::onLocationPermissionResult)
        val startDestination = viewModel.startDestination
        val mainActionsFlow = viewModel.news
        // Collected in lifecycleScope, so news is handled from creation until destroy, including
        // while the activity is stopped.
        mainActionsFlow.onEach { handleNews(it) }.launchIn(lifecycleScope)
        setContent {
            AppTheme(false) {
                MainScreen(startDestination)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.acceptAction(
            OnRestart
        )
    }

    override fun onStart() {
        super.onStart()
        // ScreenCaptureCallback and its register call exist only from API 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerScreenCaptureCallback(mainExecutor, getScreenCaptureCallback())
        }
        viewModel.acceptAction(
            OnStart
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.acceptAction(
            OnStop
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Calling getScreenCaptureCallback here would create a new callback just to unregister
            // it. The check avoids that when onStart never registered one.
            if (screenCaptureCallbackLazy.isInitialized()) {
                unregisterScreenCaptureCallback(getScreenCaptureCallback())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on IO on every resume because propertyActiveApp queries system services and device
        // data.
        lifecycleScope.launch(Dispatchers.IO) {
            propertyActiveApp()
        }
    }

    /*-------------ANDROID-------------*/

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun getScreenCaptureCallback() = screenCaptureCallbackLazy.value

    /*-------------FUNCTIONS-------------*/

    private fun handleNews(news: MainAction) {
        when (news) {
            RequestLocationPermission -> handleRequestLocationPermission()
            RequestEvaluation -> handleRequestEvaluation()
        }
    }

    private fun handleRequestEvaluation() {
        // Runs only on the home route. On any other screen the request is dropped, not deferred.
        if (navController?.currentDestination?.route == Route.HomeScreen.route) {
            with(evaluationApi as ExtendedListenerImpl) {
                val repository = EvaluationRepository(dataStore)
                // Each of the four reads blocks the calling thread until the repository returns,
                // one after another.
                val lastEvaluationTime = runBlocking {
                    repository.lastEvaluationTime()
                }
                val lastEvaluationVersion = runBlocking {
                    repository.lastEvaluationVersion()
                }
                val lastEvaluationTimeInApp = runBlocking {
                    repository.lastEvaluationDate()
                }
                val lastEvaluationEventId = runBlocking {
                    repository.lastEvaluationCount()
                }
                // Passes when no evaluation version is stored or the stored one differs from the
                // current appVersion.
                val isVersionCheck = lastEvaluationVersion == null || lastEvaluationVersion != appVersion
                val isTimeCheck = lastEvaluationTime?.let {
                    val period = Period.between(it.toLocalDate(), LocalDateTime.now().toLocalDate())
                    // Because both month tests are combined, this reduces to passing when the
                    // period has at least one month or a positive year count. For example, 40 days
                    // earlier gives months 1 and passes, while 20 days earlier gives months 0 and
                    // fails. A stored time later than today gives a negative period and also
                    // fails.
                    !(period.months <= 1 && period.months <= 0 && period.years <= 0)
                } ?: true
                val isTimeInAppCheck = lastEvaluationTimeInApp?.let {
                    val period = Period.between(it.toLocalDate(), LocalDateTime.now().toLocalDate())
                    // Passes once at least one calendar day has passed, or any month or year. The
                    // same day fails, and one month and zero days passes.
                    !(period.days < 1 && period.months <= 0 && period.years <= 0)
                } ?: true
                // With all three checks passing, a stored count of exactly 5 chooses STORE and any
                // other or missing count chooses IN_APP. If any check fails, the result is NONE.
                val event = when (if (isVersionCheck && isTimeCheck && isTimeInAppCheck) {
                    if (lastEvaluationEventId == null || lastEvaluationEventId != 5) {
                        ReviewHandler.Decision.IN_APP
                    } else {
                        ReviewHandler.Decision.STORE
                    }
                } else {
                    ReviewHandler.Decision.NONE
                }) {
                    // Only NONE yields an event. STORE and IN_APP perform their action and yield
                    // null, so nothing is sent for them here.
                    ReviewHandler.Decision.NONE -> ReviewHandler.Event.NONE
                    ReviewHandler.Decision.STORE -> {
                        requestReview(this@MainActivity)
                        null
                    }
                    ReviewHandler.Decision.IN_APP -> {
                        // Opens the route named evaluationRoute on the same controller that hosts
                        // the bottom sheets.
                        navController?.navigate(route = "evaluationRoute")
                        null
                    }
                }
                event?.let {
                    send(it)
                }
            }
        } else {
            //Ignore action request
        }
    }

    private fun handleRequestLocationPermission() {
        // Same home-route rule as the evaluation request. Off home, the permission prompt is never
        // shown.
        if (navController?.currentDestination?.route == Route.HomeScreen.route) {
            locationFacadeApi.requestLocationPermission()
        } else {
            //Ignore action request
        }
    }

    private fun onLocationPermissionResult(isGranted: Boolean) {
        // A denial disables the feature at once. A grant enables it only if the location provider
        // is already on.
        if (!isGranted) {
            viewModel.acceptAction(
                EnabledChanged(enabled = false)
            )
        } else {
            if (locationFacadeApi.locationProviderEnabled()) {
                viewModel.acceptAction(
                    EnabledChanged(enabled = true)
                )
            } else {
                // The provider's answer arrives later through handleLocationProviderResult, which
                // sends the matching EnabledChanged.
                locationFacadeApi.requestLocationProvider()
            }
        }
    }

    /**
     * Passes the provider result straight through, so a refusal also sends enabled = false.
     */
    private fun handleLocationProviderResult(isEnabled: Boolean) {
        viewModel.acceptAction(
            EnabledChanged(enabled = isEnabled)
        )
    }

    /**
     * Отправляет статус активности пользователя в систему аналитики
     */
    private fun propertyActiveApp() {
        val notificationState = getNotificationPermissionState(this@MainActivity)
        val manufactureData = ManufactureDataProvider(applicationContext).getManufactureData()
        val manufactureOsVersion = manufactureData.fullCustomOSVersion ?: "Unknown"
        // Without a custom OS only the battery property is added. On ONE_UI, Autostart is always
        // reported as true, and only the MIUI branch queries it from DeviceInfo.
        val manufactureProperty = when (manufactureData.customOS) {
            null -> listOf(
                "Battery saver" to !isBatteryOptimizationIgnored(this@MainActivity)
            )
            VendorType.MIUI -> listOf(
                "Autostart" to DeviceInfo.isAutostartEnabled(applicationContext),
                "Battery saver" to !isBatteryOptimizationIgnored(this@MainActivity),
                "Custom os" to "MIUI",
                "Custom os version" to manufactureOsVersion
            )
            VendorType.ONE_UI -> listOf(
                "Autostart" to true,
                "Battery saver" to !isBatteryOptimizationIgnored(this@MainActivity),
                "Custom os" to "ONEUI",
                "Custom os version" to manufactureOsVersion
            )
        }
        val vpnManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = vpnManager.getNetworkCapabilities(vpnManager.activeNetwork)
        // Reports false when there is no active network, since capabilities is then null.
        val vpnActive = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        // Falls back to "Automatic" when no juristic method is being followed.
        val juristicMethod = PrayerTimeFacade.getInstance().followJuristicMethod?.value ?: "Automatic"
        // The common properties come first and the vendor-specific pairs are appended, all set in
        // one call.
        Analytics.setUserProperties(
            listOf(
                "Notification services" to notificationState.toStatus(),
                "Notification full screen" to NotificationManagerCompat.from(applicationContext).canUseFullScreenIntent(),
                "Juristic method" to juristicMethod,
                "VPN is enabled" to vpnActive,
                "Language" to Language.toLocale(Language.getAppLocale(applicationContext)).toLanguageTag(),
                "Google service" to (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS)
            ) + manufactureProperty
        )
    }
}
