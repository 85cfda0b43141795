/*
 * Represents a sound-list load that is in progress, has failed, or has succeeded with its sounds.
 */
package ru.galrivio.prayertimes.api.models

sealed interface NotificationSoundResult {
    data class Success(val sounds: List<NotificationSound>) : NotificationSoundResult
    data object Loading : NotificationSoundResult
    data object Failed : NotificationSoundResult
}
