/*
 * Checks what NotificationStateUseCase returns for different devices by changing Robolectric's
 * system properties, package features, power manager and notification manager. Each call to
 * state() builds a new ManufactureDataProvider, so each change is read fresh. The results run from
 * Setting, which lists the items still to do, through Info, down to Disabled when notifications
 * are off.
 */
package notifications.usecase

import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import app.model.BatteryOptimizationItem
import app.model.Disabled
import app.model.Info
import app.model.MiuiSettingItem
import app.model.NoInfo
import app.model.Setting
import app.vendor.ManufactureDataProvider
import app.vendor.VendorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class NotificationStateUseCaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A new provider is built on every call, so a property or feature changed since the last call
     * takes effect.
     */
    private fun state(): Any {
        val rom = ManufactureDataProvider(context)
        return NotificationStateUseCase(context, GetSettingsUseCase(context, rom), GetInfoUseCase(rom)).execute()
    }

    private fun ignoreBatteryOptimization() = shadowOf(context.getSystemService(PowerManager::class.java))
        .setIgnoringBatteryOptimizations(context.packageName, true)

    @Test
    fun miuiDeviceIsOfferedBatteryAndAutostartSettings() {
        // The version name "V12" gives a major custom OS version of 12.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12")
        assertEquals(VendorType.MIUI to 12, ManufactureDataProvider(context).getManufactureData().let { it.customOS to it.majorCustomOSVersion })
        // MIUI 12 without the autostart permission: battery item first, then autostart, then info.
        assertEquals(Setting(listOf(BatteryOptimizationItem, MiuiSettingItem, NoInfo)), state())

        // MIUI 10 has no autostart item.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V10")
        ignoreBatteryOptimization()
        assertEquals(Info(listOf(NoInfo)), state())
    }

    @Test
    fun oneUiDeviceGetsTheBatterySettingUntilItIsDoneAndDisabledNotificationsComeFirst() {
        // This system feature is what makes the provider report VendorType.ONE_UI.
        shadowOf(context.packageManager).setSystemFeature("com.samsung.feature.samsung_experience_mobile", true)
        assertEquals(VendorType.ONE_UI, ManufactureDataProvider(context).getManufactureData().customOS)
        // Only the battery item is offered here; no autostart item is added for this vendor.
        assertEquals(Setting(listOf(BatteryOptimizationItem, NoInfo)), state())

        ignoreBatteryOptimization()
        assertEquals(Info(listOf(NoInfo)), state())

        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // With notifications off, Disabled is returned, even though the earlier steps left nothing
        // to offer.
        assertEquals(Disabled, state())
    }
}
