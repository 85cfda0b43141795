/*
 * Builds the list of notification sounds offered for one prayer time: a fixed set of built-in
 * sounds plus the sound currently stored for that time, ordered by sound type. The stored
 * parameters are read through NotificationParamsRepository, which is backed by the context's
 * DataStore. The read runs inside runBlocking, so execute blocks its calling thread until it
 * finishes.
 */
package ru.galrivio.prayertimes.internal.notifications.usecase

import android.content.Context
import kotlinx.coroutines.runBlocking
import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.NotificationSoundType
import ru.galrivio.prayertimes.api.models.TimeNames
import ru.galrivio.prayertimes.api.usecase.GetLocalNotificationSoundsUsecase
import ru.galrivio.prayertimes.internal.notifications.NotificationParamsRepository
import ru.galrivio.prayertimes.internal.prayertime.storage.PrayerTimesStorage
import ru.galrivio.prayertimes.internal.prayertime.storage.dataStore

internal class GetLocalNotificationSoundsUseCaseImpl(
    context: Context
) : GetLocalNotificationSoundsUsecase {

    private val notificationParamsRepository = NotificationParamsRepository(
        storage = PrayerTimesStorage(dataStore = context.dataStore),
    )

    /**
     * Booleans sort false before true, so these keys give this order: unlisted types first, then
     * Disabled, Silent, Default and Alarm, with Adhan last. sortWith is stable, so sounds of the
     * same type keep their insertion order.
     */
    private fun MutableList<NotificationSound>.sortByType() {
        sortWith(
            compareBy<NotificationSound>(
                { it.type == NotificationSoundType.Adhan },
                { it.type == NotificationSoundType.Alarm },
                { it.type == NotificationSoundType.Default },
                { it.type == NotificationSoundType.Silent },
                { it.type == NotificationSoundType.Disabled },
            ),
        )
    }

    override fun execute(
        timeName: TimeNames,
        isPrepareNotify: Boolean,
    ): List<NotificationSound> {
        val defaultSounds = mutableListOf(
            NotificationSound.disabled,
            NotificationSound.silent,
            NotificationSound.default,
            NotificationSound.longSonar,
            NotificationSound.misharyRashid,
            NotificationSound.muhammadNabi,
        )
        val params = runBlocking {
            // getValue throws NoSuchElementException if the stored map has no entry for timeName.
            notificationParamsRepository.get().getValue(timeName)
        }
        val currentSound: NotificationSound
        // The stored sound for the chosen notification kind is appended only when no built-in
        // sound has the same id, so the result has six or seven entries.
        if (isPrepareNotify) {
            currentSound = params.prepareNotificationParam.sound
            if (defaultSounds.find { it.id == currentSound.id } == null) {
                defaultSounds.add(currentSound)
            }
        } else {
            currentSound = params.sound
            if (defaultSounds.find { it.id == currentSound.id } == null) {
                defaultSounds.add(currentSound)
            }
        }
        defaultSounds.sortByType()
        return defaultSounds
    }
}
