/*
 * Screen event carrying a single PlaceUiModel, the selected place.
 */
package islam.galrivio.manuallocationselection.presentation.mvi

import model.PlaceUiModel

internal class PlaceSelectedAction(val model: PlaceUiModel) : ScreenEvent
