/*
 * Effect telling the screen to go back and hand the edited param to its caller.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi

import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsResult as PrepareTimeResult

data class NavigateToBack(val result: PrepareTimeResult) : PrepareTimeParamsEffect
