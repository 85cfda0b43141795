/*
 * Turns the notification sound list into picker rows. toUi reads the app's language once, then
 * builds one row per sound with its localised name, details and bitmap, marking only the selected
 * sound as played.
 */
package soundsui

import android.content.Context
import android.content.res.Resources
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.PlaybackInitial
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.PlaybackSuccess
import language.Language
import notificationsounds.NotificationSoundItem
import ru.galrivio.prayertimes.api.models.NotificationSound

/** Sound picker rows, named in the app's language; the selected sound is shown as played. */
class NotificationSoundsUiMapper(
    private val context: Context,
    private val resources: Resources,
) {
    fun toUi(sounds: List<NotificationSound>, selectedSound: NotificationSound): List<NotificationSoundItem> {
        // The tag is computed once per call, so every row uses the same language.
        val languageTag = Language.toLocale(Language.getAppLocale(context)).toLanguageTag()
        // Selection is matched by id, so a selectedSound that is absent from the list leaves every
        // row in PlaybackInitial.
        return sounds.map { sound ->
            NotificationSoundItem(
                id = sound.id,
                label = sound.getName(languageTag),
                details = sound.getDetail(languageTag),
                bitmap = sound.getBitmap(resources),
                playbackState = if (sound.id == selectedSound.id) PlaybackSuccess.INSTANCE else PlaybackInitial.INSTANCE,
            )
        }
    }
}
