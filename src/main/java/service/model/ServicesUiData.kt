/*
 * Wraps the list of service UI models that are ready for display.
 */
package service.model

data class ServicesUiData(
    val services: List<ServiceUIModel>
)
