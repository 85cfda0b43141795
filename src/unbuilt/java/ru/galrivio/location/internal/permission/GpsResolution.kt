/*
 * These are the three outcomes of a location-settings check, and only ResolutionRequired carries
 * an IntentSender.
 */
package ru.galrivio.location.internal.permission

import android.content.IntentSender

sealed interface GpsResolution {
    data class ResolutionRequired(val intentSender: IntentSender) : GpsResolution
    data object AlreadyEnabled : GpsResolution
    data object Unavailable : GpsResolution
}
