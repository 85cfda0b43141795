/*
 * Pairs two Double bounds, min and max, with data-class value equality.
 */
package islam.galrivio.data.models

data class DonateLimitDataModel(
    val min: Double,
    val max: Double
)
