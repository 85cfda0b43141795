package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi

import app.notification2.PrepareTimeResult

/**
 * Asks the screen to pop back and hand the edited param to the previous entry.
 */
data class NavigateToBack(val result: PrepareTimeResult) : PrepareTimeParamsEffect
