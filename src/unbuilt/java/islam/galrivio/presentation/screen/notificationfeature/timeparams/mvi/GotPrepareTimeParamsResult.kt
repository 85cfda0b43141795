package islam.galrivio.presentation.screen.notificationfeature.timeparams.mvi

import app.notification2.PrepareTimeResult

/**
 * Its param replaces the whole notification param held in Content.
 */
data class GotPrepareTimeParamsResult(
    val result: PrepareTimeResult
) : TimeParamsEvent
