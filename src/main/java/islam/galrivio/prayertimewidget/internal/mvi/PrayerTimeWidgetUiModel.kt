package islam.galrivio.prayertimewidget.internal.mvi

import ru.galrivio.prayertimes.api.models.NextTimeModel
import ru.galrivio.prayertimes.api.models.TimeModel

/**
 * UI model of the prayer time widget, containing all data required for the UI.
 */
internal data class PrayerTimeWidgetUiModel(
    val azans: List<TimeModel>,
    val iqamas: List<TimeModel>?,
    val nextTime: NextTimeModel,
    val place: String? = null,
    val automaticUpdateLocations: Boolean,
)
