/*
 * Domain-side screen model holding the list of placemarks.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

import ru.galrivio.location.api.model.IPlacemark

internal data class ManualLocationSelectionDomainModel(val places: List<IPlacemark>)
