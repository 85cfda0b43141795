/*
 * Effect asking the UI to open the prepare-time screen with the current parameter and time name.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.model.PrepareTimeParamsArguments as PrepareTimeArguments

class NavigateToPrepareTimeParams(
    val argument: PrepareTimeArguments
) : TimeParamsEffect
