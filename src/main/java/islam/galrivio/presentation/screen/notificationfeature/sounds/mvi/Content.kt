/*
 * Loaded sounds state: the available sounds, the selected one, the time name, the prepare flag,
 * and the list UI model.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

import ru.galrivio.prayertimes.api.models.NotificationSound
import ru.galrivio.prayertimes.api.models.TimeNames

internal data class Content(
    val sounds: List<NotificationSound>,
    val selectedSound: NotificationSound,
    val timeName: TimeNames,
    val isPrepare: Boolean,
    val uiModel: NotificationSoundsUiModel
): SoundsState
