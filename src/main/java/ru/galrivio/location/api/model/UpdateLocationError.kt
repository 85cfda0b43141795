package ru.galrivio.location.api.model

/**
 * Why an update of the location gave no placemark.
 */
sealed class UpdateLocationError {
    /** Permission missing or location provider off. */
    class NoAccess : UpdateLocationError()

    /** Automatic updates are off and no placemark is stored. */
    class AutomaticUpdateLocationsDisabled : UpdateLocationError()

    /** No location fix and no placemark stored. */
    class NotFound : UpdateLocationError()
}
