package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

import notificationsounds.NotificationSoundsResult

/**
 * Effect wrapping a NotificationSoundsResult; public, unlike the other sounds effects here.
 */
public data class Result(val result: NotificationSoundsResult) : SoundsEffect
