/*
 * Builds the list of sounds offered for one time name. It reads the stored notification params,
 * blocking the caller until they load, and picks either the preparation sound or the main sound.
 * That sound is added to the fixed built-in set if it is missing, and the result is ordered by
 * sound type.
 */
package ru.galrivio.prayertimes.internal.domain.usecase

import android.content.Context
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase
import ru.galrivio.prayertimes.internal.data.repository.NotificationParamsRepository
import ru.galrivio.prayertimes.internal.data.storage.PrayerTimesStorage
import kotlin.coroutines.EmptyCoroutineContext

class GetLocalNotificationSoundsUseCaseImpl(context: Context): GetLocalNotificationSoundsUsecase {
    private val notificationParamsRepository = NotificationParamsRepository(context, PrayerTimesStorage(context))

    /**
     * Booleans sort false before true, so each key pushes its type toward the end. The result is
     * other types first, then Disabled, Silent, Default, Alarm, and Adhan last. The sort is
     * stable, so equal types keep their list order.
     */
    private fun MutableList<NotificationSound>.sortByType() {
        sortWith(
            compareBy<NotificationSound>(
                { it.type == NotificationSoundType.Adhan },
                { it.type == NotificationSoundType.Alarm },
                { it.type == NotificationSoundType.Default },
                { it.type == NotificationSoundType.Silent },
                { it.type == NotificationSoundType.Disabled }
            )
        )
    }
    override fun execute(timeName: TimeNames, isPrepare: Boolean): List<NotificationSound> {
        val param = runBlocking(EmptyCoroutineContext) { notificationParamsRepository.get().getValue(timeName) }
        val defaultSound = if (isPrepare) {
            param.prepareNotificationParam.sound
        } else {
            param.sound
        }
        val defaultSounds = listOf(
            NotificationSound.disabled,
            NotificationSound.silent,
            NotificationSound.default,
            NotificationSound.longSonar,
            NotificationSound.misharyRashid,
            NotificationSound.muhammadNabi
        ).toMutableList()
        // Matching is by id, not equality: the chosen sound is added only when no built-in sound
        // shares its id, so it appears exactly once.
        if (defaultSounds.find { it.id == defaultSound.id } == null) {
            defaultSounds.add(defaultSound)
        }
        defaultSounds.sortByType()
        return defaultSounds
    }
}
