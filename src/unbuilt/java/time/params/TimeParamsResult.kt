/*
 * Parcelable pair of a prayer time name and its notification parameters, without the JSON
 * conversion of TimeParamsArguments.
 */
package time.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galrivio.prayertimes.api.models.NotificationParam
import ru.galrivio.prayertimes.api.models.TimeNames

@Parcelize
data class TimeParamsResult(
    val timeName: TimeNames,
    val param: NotificationParam,
) : Parcelable
