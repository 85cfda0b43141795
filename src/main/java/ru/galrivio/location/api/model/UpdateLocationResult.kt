package ru.galrivio.location.api.model

/**
 * Result of update location of the engine.
 * Success update has [placemark], failed update has [error].
 */
sealed interface UpdateLocationResult {

    /**
     * Success of update location engine.
     *
     * @property [placemark] [IPlacemark] Model of update placemark.
     * @property [isChange] [Boolean] Flag of actual change location or not.
     */
    class Success(
        val placemark: IPlacemark,
        val isChange: Boolean
    ) : UpdateLocationResult

    /**
     * Failed of update location engine.
     *
     * @property [error] [UpdateLocationError] Error code of failed update location.
     */
    class Failed(
        val error: UpdateLocationError,
    ) : UpdateLocationResult
}
