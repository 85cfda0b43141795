package ru.galrivio.prayertimes.internal.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * How Fajr and Isha (and an angle-based Maghrib) are bounded where the sun does not sink far enough
 * below the horizon. The first three cap the time's distance from sunrise/sunset at a portion of
 * the night (angle/60, one half, one seventh); FIXED_OFFSET puts Fajr and Isha at the fixed minutes
 * of DynamicParams.fixedOffset from sunrise and sunset.
 */
@Keep
@Serializable
enum class HigherLatitudeAdjustment {
    ANGLE_BASED,
    MIDDLE_OF_THE_NIGHT,
    ONE_SEVENTH,
    FIXED_OFFSET
}
