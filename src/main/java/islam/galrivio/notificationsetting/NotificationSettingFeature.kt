/*
 * Implements NotificationPermissionScreen: it works out the current notification state on demand,
 * registers two bottom-sheet dialog destinations and draws the disabled-state screen. Both dialogs
 * get the same private shared flow, so anything they emit reaches whoever collects results.
 * registerGraph must run on the host's NavGraphBuilder before either route is navigated to, or
 * those routes have no destination.
 */
package islam.galrivio.notificationsetting

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import islam.galrivio.notificationsetting.presentation.DisabledAndSettingDialog
import islam.galrivio.notificationsetting.presentation.NotificationDisabledScreen
import islam.galrivio.notificationsetting.presentation.SettingDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.model.Disabled
import app.model.Enabled
import app.model.Info
import app.model.Setting as Settings
import app.notification.ApiTimeNames
import app.notification.DisabledState
import app.notification.EnabledState
import app.notification.InfoState
import app.notification.NotificationPermissionEvent as NotificationAction
import app.notification.NotificationPermissionScreen
import app.notification.NotificationResult
import app.notification.NotificationState
import notifications.usecase.GetInfoUseCase
import notifications.usecase.GetSettingsUseCase
import notifications.usecase.NotificationStateUseCase
import app.vendor.ManufactureDataProvider

class NotificationSettingFeature(private val context: Context) : NotificationPermissionScreen {

    /**
     * Built with no replay and no extra buffer, so an emit made while nothing collects results is
     * dropped, and with collectors the emit suspends until each one takes the value.
     */
    private val result = MutableSharedFlow<NotificationResult>()

    /**
     * Hands out the same flow typed as plain Flow, so consumers only see collect.
     */
    override val results: Flow<NotificationResult>
        get() = result

    /**
     * Same constant that registerNotificationDisabledDialog passes to bottomSheet, so navigating
     * to this string opens that sheet.
     */
    override val routeDisabledAndSettingsDialog = notificationDisabledDialog

    override val routeSettingDialog = notificationSettingDialog

    /**
     * Builds a fresh ManufactureDataProvider and use-case chain on every read and caches nothing,
     * so each read reflects the state at that moment.
     */
    override val currentState: NotificationState
        get() {
            // One provider instance is shared by both GetSettingsUseCase and GetInfoUseCase.
            val rom = ManufactureDataProvider(context)
            return when (NotificationStateUseCase(
                context = context,
                getSettingsUseCase = GetSettingsUseCase(
                    context,
                    rom,
                ),
                getInfoUseCase = GetInfoUseCase(
                    rom,
                ),
            ).execute()) {
                // The when is an expression without else, so the four branches must cover every
                // result execute() can return; Disabled and Enabled are matched as single objects,
                // Info and Setting by type, and Setting maps to ApiTimeNames.
                Disabled -> DisabledState
                Enabled -> EnabledState
                is Info -> InfoState
                is Settings -> ApiTimeNames
            }
        }

    /**
     * Both dialogs get the same navController, which they use to pop themselves off the back
     * stack.
     */
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        animationsState: Int,
        paddingValues: PaddingValues,
    ) {
        navGraphBuilder.registerNotificationDisabledDialog(navController = navController)
        navGraphBuilder.registerNotificationSettingDialog(navController = navController)
    }

    /**
     * Forwards the caller's callbacks unchanged, with headerContent filling the top bar slot and
     * footerContent the detail slot.
     */
    @Composable
    override fun DrawNotificationDisabledState(
        action: (NotificationAction) -> Unit,
        headerContent: @Composable ColumnScope.() -> Unit,
        footerContent: @Composable ColumnScope.() -> Unit
    ) {
        NotificationDisabledScreen(
            onActionClick = action,
            topBarContent = headerContent,
            detailContent = footerContent,
        )
    }

    /**
     * bottomSheet comes from the experimental accompanist material navigation API, so the opt-in
     * is required to call it.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    private fun NavGraphBuilder.registerNotificationDisabledDialog(navController: NavHostController) {
        bottomSheet(routeDisabledAndSettingsDialog) {
            DisabledAndSettingDialog(navController = navController, result = result)
        }
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    private fun NavGraphBuilder.registerNotificationSettingDialog(navController: NavHostController) {
        bottomSheet(routeSettingDialog) {
            SettingDialog(navController = navController, result = result)
        }
    }

    companion object {
        private const val notificationDisabledDialog: String = "notification_disabled_dialog"

        private const val notificationSettingDialog: String = "notification_setting_dialog"
    }
}
