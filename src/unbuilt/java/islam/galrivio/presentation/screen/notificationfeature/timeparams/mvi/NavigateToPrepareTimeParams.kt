package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import app.notification2.PrepareTimeArguments

/**
 * Opens the prepare-time screen with the current param and time name.
 */
class NavigateToPrepareTimeParams(
    val argument: PrepareTimeArguments
) : TimeParamsEffect
