/*
 * Playback state for one sound row that carries the load percentage shown while that sound loads.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.mvi

data class Loading(
    val percent: Int
) : SoundsPlaybackState
