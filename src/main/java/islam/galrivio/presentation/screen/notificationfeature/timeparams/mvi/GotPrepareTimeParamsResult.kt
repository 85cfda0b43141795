/*
 * Event carrying the prepare-time screen's result; the view model puts its parameter in place of
 * the whole current parameter.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsResult as PrepareTimeResult

data class GotPrepareTimeParamsResult(
    val result: PrepareTimeResult
) : TimeParamsEvent
