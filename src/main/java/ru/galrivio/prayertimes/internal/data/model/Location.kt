/*
 * Holds an optional geographic position for kotlinx serialization, with every coordinate
 * defaulting to null.
 */
package ru.galrivio.prayertimes.internal.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Location (
    var latitude : Double? = null,
    var longitude : Double? = null,
    var altitude : Double? = null
)
