/*
 * Lists the notification sound kinds, as a Parcelable enum that can travel in Android bundles.
 */
package ru.galrivio.prayertimes.api.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class NotificationSoundType : Parcelable {
    Disabled,
    Silent,
    Default,
    Alarm,
    Adhan
}
