package mapper

import model.PlaceUiModel
import ru.galrivio.location.api.model.IPlacemark

/** Turns the places a search found into the rows of the search list. */
object SearchResultMapper {

    fun toUI(places: List<IPlacemark>): List<PlaceUiModel> = places.map { place ->
        val name = place.name ?: place.locality ?: place.country.orEmpty()
        PlaceUiModel(
            name = name,
            address = listOfNotNull(place.subAdministrativeArea, place.administrativeArea, place.country)
                .filter { it != name }
                .distinct()
                .joinToString(", "),
            placemark = place,
        )
    }
}
