/*
 * Parcelable pair of a prayer-time name and its notification settings, with the same fields as
 * TimeParamsArguments but no JSON conversion.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

@Parcelize
data class TimeParamsResult(
    val timeName: TimeNames,
    val param: NotificationParam
) : Parcelable
