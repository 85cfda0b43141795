/*
 * UI-side screen model holding the list of place UI models.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

import model.PlaceUiModel

internal data class ManualLocationSelectionUiModel(val places: List<PlaceUiModel>)
