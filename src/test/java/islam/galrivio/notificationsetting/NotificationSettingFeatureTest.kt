/*
 * Checks NotificationSettingFeature and NotificationSettingViewModel against states set through
 * Robolectric shadows. The ROM is simulated either by a Samsung system feature flag or by a MIUI
 * system property. The view model is built through the same NotificationSettingModule providers in
 * every test. Each test changes a shadow setting, such as battery optimisation or notifications
 * enabled, and then checks the feature's current state, the results emitted after updateState and
 * the UI state. The compose tests click buttons and check either the activity intent that was
 * started or the events passed on to the caller's flow.
 */
package islam.galrivio.notificationsetting

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.notification.ApiTimeNames
import app.notification.DisabledState
import app.notification.InfoState
import app.notification.NotificationPermissionEvent
import app.notification.NotificationResult
import app.notification.OpenNotificationSettingsClick
import islam.galrivio.notificationsetting.di.NotificationSettingModule
import islam.galrivio.notificationsetting.presentation.DisabledAndSettingDialog
import islam.galrivio.notificationsetting.presentation.NotificationSettingViewModel
import androidx.navigation.compose.rememberNavController
import app.notification.AccessNotificationPermissionClick
import kotlinx.coroutines.flow.MutableSharedFlow
import islam.islamapp.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import settings.menu.MenuItem2
import settings.menu.SettingAction

/** The notification-permission feature, its settings view model and its disabled view. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingFeatureTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Wires the view model from the module's providers, with one rom value shared by the settings
     * and info use cases.
     */
    private fun viewModel(): NotificationSettingViewModel = with(NotificationSettingModule) {
        val rom = provideRom(context)
        NotificationSettingViewModel(
            provideGetNotificationStateUseCase(context, provideGetSettingsUseCase(context, rom), provideGetInfoUseCase(rom)),
            provideNotificationSettingsUiMapper(context)
        )
    }

    @Test
    fun oneUiBatterySaverIsOfferedUntilDoneAndChangesAreReported() {
        // This system feature makes the code treat the device as One UI, which adds the
        // battery-saver item. Before anything is changed, the state is ApiTimeNames.
        shadowOf(context.packageManager).setSystemFeature("com.samsung.feature.samsung_experience_mobile", true)
        val feature = NotificationSettingFeature(context)
        assertEquals(ApiTimeNames, feature.currentState)

        val viewModel = viewModel()
        // Expected battery-saver row: a checkable item whose last argument is true.
        val battery = MenuItem2.CheckableItem("oneui_id_battery_saver", R.drawable.icon_timer,
            R.string.notifications_setting_battery_saver_title, R.string.notifications_setting_battery_saver_one_ui_subtitle,
            R.string.about_button, R.string.check_button, true)
        val silent = MenuItem2.InfoItem("oneui_id_silent_mode", R.drawable.icon_silent, R.string.notifications_setting_silent)
        assertEquals(SettingAction.SettingAndInfo(listOf(battery, silent)), viewModel.uiState.value)

        val results = CopyOnWriteArrayList<NotificationResult>()
        // The Unconfined collector records every result from this point on, so the later list
        // checks see results in order.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.result.collect { results += it } }

        // Ignoring battery optimisations moves the feature to InfoState. updateState reports it
        // only after the main looper is idled.
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        assertEquals(InfoState, feature.currentState)
        viewModel.updateState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NotificationResult.Update(InfoState)), results)

        // Turning notifications off overrides the previous state: DisabledState is reported, and
        // the UI falls back to FirstSettingAction.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertEquals(DisabledState, feature.currentState)
        viewModel.updateState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotificationResult.Update(DisabledState), results.last())
        assertEquals(SettingAction.FirstSettingAction, viewModel.uiState.value)
    }

    @Test
    fun disabledViewReportsTheClickAndOpensTheNotificationSettings() {
        val clicks = mutableListOf<NotificationPermissionEvent>()
        composeRule.setContent {
            // Only the click callback is recorded; the other two callbacks are no-ops.
            NotificationSettingFeature(context).DrawNotificationDisabledState({ clicks += it }, {}, {})
        }
        composeRule.onNodeWithText(context.getString(R.string.go_to_settings)).performClick()
        composeRule.runOnIdle { assertEquals(listOf(OpenNotificationSettingsClick), clicks) }
        // The click must both report OpenNotificationSettingsClick and start the app's
        // notification settings for this package.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(context.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun batterySaverButtonAsksToIgnoreOptimizationAndDisabledSheetForwardsClicks() {
        shadowOf(context.packageManager).setSystemFeature("com.samsung.feature.samsung_experience_mobile", true)
        val viewModel = viewModel()
        // Stands in for the caller's flow; the sheet emits update and info results into it, and
        // forwarded records them.
        val result = MutableSharedFlow<NotificationResult>()
        val forwarded = CopyOnWriteArrayList<NotificationResult>()
        CoroutineScope(Dispatchers.Unconfined).launch { result.collect { forwarded += it } }
        composeRule.setContent {
            DisabledAndSettingDialog(viewModel = viewModel, navController = rememberNavController(), result = result)
        }
        // Optimization not yet ignored: the per-app request for this package.
        composeRule.onNodeWithText(context.getString(R.string.about_button)).performClick()
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:" + context.packageName, request.dataString)

        // Notifications turned off meanwhile: on the next check the sheet shows the disabled view,
        // and its clicks reach the feature's flow.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Run on the UI thread through runOnIdle, so the sheet recomposes with the disabled view
        // before the next click.
        composeRule.runOnIdle { viewModel.updateState() }
        composeRule.onNodeWithText(context.getString(R.string.allow_notifications)).performClick()
        // Waits until the click's Info result arrives; the Update result is expected to come
        // before it.
        composeRule.waitUntil(5_000) { forwarded.any { it is NotificationResult.Info } }
        assertEquals(listOf(NotificationResult.Update(DisabledState), NotificationResult.Info(AccessNotificationPermissionClick)), forwarded)
    }

    @Test
    fun miuiAutostartButtonOpensTheSecurityCenter() {
        // A MIUI version property makes the view model treat the ROM as MIUI, which shows the
        // autostart item.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V13")
        val viewModel = viewModel()
        composeRule.setContent {
            DisabledAndSettingDialog(viewModel = viewModel, navController = rememberNavController(), result = MutableSharedFlow())
        }
        composeRule.onNodeWithText(context.getString(R.string.notifications_setting_autostart_title)).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.explore_button)).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Only the package of the started component is checked, not the activity class.
        assertEquals("com.miui.securitycenter", started.component?.packageName)
    }
}
