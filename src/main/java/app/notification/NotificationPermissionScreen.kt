package app.notification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import feature.HomeSection
import kotlinx.coroutines.flow.Flow

/**
 * Home section for the notification permission flow. It exposes the current NotificationState, a
 * results event flow and two dialog route strings.
 */
interface NotificationPermissionScreen : HomeSection {
    val currentState: NotificationState
    val results: Flow<NotificationResult>

    @Composable
    fun DrawNotificationDisabledState(
        action: (NotificationPermissionEvent) -> Unit,
        headerContent: @Composable ColumnScope.() -> Unit,
        footerContent: @Composable ColumnScope.() -> Unit
    )

    val routeSettingDialog: String
    val routeDisabledAndSettingsDialog: String

    /** The feature is entered through its notification-disabled sheet. */
    override val route: String
        get() = routeDisabledAndSettingsDialog
}
