/*
 * Holds mutable, serializable settings for computing prayer times, such as location, twilight
 * angles, the juristic method, high-latitude handling and per-time offsets.
 */
package ru.galrivio.prayertimes.internal.data.model

import kotlinx.serialization.Serializable
import ru.galrivio.prayertimes.api.models.Madhhab
import ru.galrivio.prayertimes.api.models.TimeNames

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any field:
 * missing angles become 18.0 and 17.0, and the nullable options stay null.
 */
@Serializable
data class DynamicParams(
    public var location: Location? = null,
    public var fajrAngle: Double = 18.0,
    public var maghribAngle: Double? = null,
    public var ishaAngle: Double = 17.0,
    public var asrMinuteOffset: Double? = null,
    public var dhuhrFixedTime: String? = null,
    public var juristicMethod: Madhhab = Madhhab.SHAFII,
    public var higherLatitudeAdjustment: HigherLatitudeAdjustment = HigherLatitudeAdjustment.ANGLE_BASED,
    public var offsets: Map<TimeNames, Double>? = null,
    public var fixedOffset: FixedOffsetConfig? = null,
)
