/*
 * Pairs a notification sound with its preparation setting, and is Parcelable so it can be passed
 * through Android bundles and intents.
 */
package ru.galrivio.prayertimes.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationParam(
    val sound: NotificationSound,
    val prepareNotificationParam: PrepareNotificationParam,
) : Parcelable {

    /**
     * The six presets differ only in their sound; every one keeps
     * PrepareNotificationParam.disabled, so none of them schedules a preparation notification.
     */
    companion object {
        val disabled = NotificationParam(NotificationSound.disabled, PrepareNotificationParam.disabled)
        val default = NotificationParam(NotificationSound.default, PrepareNotificationParam.disabled)
        val silent = NotificationParam(NotificationSound.silent, PrepareNotificationParam.disabled)
        val longSonar = NotificationParam(NotificationSound.longSonar, PrepareNotificationParam.disabled)
        val adhanMisharyRashid = NotificationParam(NotificationSound.misharyRashid, PrepareNotificationParam.disabled)
        val adhanMuhammadNabi = NotificationParam(NotificationSound.muhammadNabi, PrepareNotificationParam.disabled)
    }
}
