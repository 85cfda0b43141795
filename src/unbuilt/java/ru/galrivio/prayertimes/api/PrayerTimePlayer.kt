package ru.galrivio.prayertimes.api

import D2.f_2
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import ru.galrivio.prayertimes.api.models.TimeNames

interface PrayerTimePlayer {

    /**
     * Only sound and name are required: the callbacks default to no-ops and initializer defaults
     * to f_2.d.
     */
    fun play(
        sound: NotificationSound,
        name: TimeNames,
        statusCallback: (NotificationSoundPlayStatus) -> Unit = {},
        resultCallback: () -> Unit = {},
        initializer: f_2 = f_2.d,
    )

    fun pause()

    fun resume()

    fun stop()

    fun release()
}
