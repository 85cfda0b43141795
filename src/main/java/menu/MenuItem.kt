package menu

/**
 * The rows of the settings menu, in the groups MenuSectionsUseCase gives.
 */
sealed class MenuItem {
    data object First : MenuItem()
    data object Second : MenuItem()
    data object Third : MenuItem()
    data object HelpGalriVio : MenuItem()
    data object MyCards : MenuItem()
    data class RouteToScreen(val route: String) : MenuItem()
    data object Fourth : MenuItem()
    data object Fifth : MenuItem()
}
