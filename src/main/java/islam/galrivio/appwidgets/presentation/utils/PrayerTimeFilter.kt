package islam.galrivio.appwidgets.presentation.utils

import ru.galrivio.prayertimes.api.models.TimeModel
import ru.galrivio.prayertimes.api.models.TimeNames

/**
 * Returns clean [List] of [TimeModel] that contain fajr, dhuhr, sunrise, asr, maghrib, isha times.
 */
fun List<TimeModel>.filterTimes() : List<TimeModel>{
    // Keeps only the six names the view-id lookups accept, in input order. Duplicates are kept,
    // and an empty input gives an empty list.
    return this.filter {
        it.name == TimeNames.FAJR
                || it.name == TimeNames.SUNRISE
                || it.name == TimeNames.DHUHR
                || it.name == TimeNames.ASR
                || it.name == TimeNames.MAGHRIB
                || it.name == TimeNames.ISHA
    }
}
