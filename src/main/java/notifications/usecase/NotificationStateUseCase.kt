/*
 * Picks one notification section state in priority order: Disabled whenever notifications are off,
 * then Setting if any settings exist (with info items appended after them), then Info, and
 * otherwise Empty.
 */
package notifications.usecase

import android.content.Context
import app.model.Disabled
import app.model.Empty
import app.model.Info
import app.model.Section
import app.model.Setting
import payment.NotificationsUtil

class NotificationStateUseCase(
    private val context: Context,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val getInfoUseCase: GetInfoUseCase,
) {
    private fun isDisabled() = NotificationsUtil(context).isNotificationDisabled()

    fun execute(): Section {
        // Both use cases run before the disabled check, so their work is done even when Disabled
        // is returned.
        val settings = getSettingsUseCase.execute().getOrNull()
        val info = getInfoUseCase.execute().getOrNull()

        return when {
            isDisabled() -> Disabled
            settings != null -> Setting(
                settings = arrayOf(settings, info).filterNotNull().flatten()
            )
            info != null -> Info(
                info = info
            )
            else -> Empty
        }
    }
}
