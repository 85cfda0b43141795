/*
 * Immutable record joining rating, text and date with nested device and placemark values.
 */
package app.model2

data class EvaluationDataModel (
    val date: Long,
    val deviceInfo: DeviceInfoDataModel,
    val placemark: PlacemarkDataModel,
    val rating: Int,
    val text: String
)
