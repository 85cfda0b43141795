/*
 * Pairs the displayable sound items with the load state of the sounds list.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

import notificationsounds.NotificationSoundItem

internal data class NotificationSoundsUiModel(
    val sounds: List<NotificationSoundItem>,
    val soundsState: SoundsLoadState
)
