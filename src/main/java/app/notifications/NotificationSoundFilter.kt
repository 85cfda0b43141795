/*
 * Picks which notification sounds are offered for a prayer time. Adhan sounds are kept only for
 * fard times, and reminders sent ahead of time are further limited to Default and Alarm sounds.
 * Both filters keep the list's order. A separate function picks the string resource used for the
 * "reminder before" label of each time name.
 */
package app.notifications

import islam.islamapp.R
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.models.TimeNames.Companion.isFard

object NotificationSoundFilter {
    /**
     * Example: for a non-fard time with isPrepare false, every sound except Adhan stays. With
     * isPrepare true, only Default and Alarm sounds remain, whatever the time.
     */
    fun filterSounds(sounds: List<NotificationSound>, timeName: TimeNames, isPrepare: Boolean): List<NotificationSound> {
        return sounds.filterByTimeName(timeName).filterForPrepare(isPrepare)
    }
}

private fun List<NotificationSound>.filterByTimeName(timeName: TimeNames) = when {
    timeName.isFard() -> this
    else -> filterNot{ it.type == NotificationSoundType.Adhan }
}

private fun List<NotificationSound>.filterForPrepare(forPrepare: Boolean) = when {
    forPrepare -> filter { it.type == NotificationSoundType.Default || it.type == NotificationSoundType.Alarm }
    else -> this
}

/**
 * The when has no else branch, so a new TimeNames constant must be assigned a resource here.
 */
fun getReminderBeforeByTimeName(timeName: TimeNames): Int = when (timeName) {
    TimeNames.IMSAK,
    TimeNames.FAJR,
    TimeNames.DUHA,
    TimeNames.DHUHR,
    TimeNames.ASR,
    TimeNames.SUNSET,
    TimeNames.MAGHRIB,
    TimeNames.ISHA,
    TimeNames.QIYAM -> R.string.reminder_before_2

    TimeNames.SUNRISE -> R.string.reminder_before_4

    TimeNames.AL_DAWHA_AL_KUBRĀ,
    TimeNames.ZENITH,
    TimeNames.KARĀHAH -> R.string.reminder_before_1

    TimeNames.MIDNIGHT -> R.string.reminder_before_3
}
