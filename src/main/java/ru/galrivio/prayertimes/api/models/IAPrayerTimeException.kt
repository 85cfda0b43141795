/*
 * Sealed errors for a missing placemark or disabled location, each with a fixed message.
 */
package ru.galrivio.prayertimes.api.models

sealed class IAPrayerTimeException(override val message: String) : Exception(message) {

    class PlacemarkIsNull : IAPrayerTimeException("Placemark is null.")

    class LocationDisabled : IAPrayerTimeException("Location disabled.")
}
