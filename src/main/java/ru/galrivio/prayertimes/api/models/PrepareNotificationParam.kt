/*
 * Holds one notification's settings as a Parcelable: an enabled flag, a nullable offset and the
 * sound to play.
 */
package ru.galrivio.prayertimes.api.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrepareNotificationParam(
    val isEnabled: Boolean,
    val offset: Int?,
    val sound: NotificationSound,
) : Parcelable {
    companion object {
        /**
         * Ready-made off state with no offset and the disabled sound.
         */
        val disabled = PrepareNotificationParam(false, null, NotificationSound.disabled)
    }
}
