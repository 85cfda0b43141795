/*
 * Two-constant enum, made Parcelable through Parcelize so it fits in Bundles.
 */
package ru.galrivio.prayertimes.internal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TimeNotificationVariant : Parcelable {
    TIME,PREPARE_TIME
}
