package ru.galrivio.prayertimes.api

import androidx.media3.common.AudioAttributes
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundPlayStatus
import ru.galrivio.prayertimes.api.models.TimeNames

interface PrayerTimePlayer {

    /**
     * Only sound and name are required: the callbacks default to no-ops and initializer defaults
     * to AudioAttributes.DEFAULT.
     */
    fun play(
        sound: NotificationSound,
        timeName: TimeNames,
        statusCallback: (NotificationSoundPlayStatus) -> Unit = {},
        resultCallback: () -> Unit = {},
        initializer: AudioAttributes = AudioAttributes.DEFAULT,
    )

    fun pause()

    fun resume()

    fun stop()

    fun release()
}
