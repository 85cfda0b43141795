package model

import ru.galrivio.location.api.model.IPlacemark

/** A found place as the search list shows it: its name, the areas it lies in, and its placemark. */
data class PlaceUiModel(
    val name: String,
    val address: String,
    val placemark: IPlacemark,
)
