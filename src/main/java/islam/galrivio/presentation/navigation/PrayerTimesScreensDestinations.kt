package islam.galrivio.presentation.navigation

// The routes that the prayer-times options lead to, under the names AppNavigation registers them
// by (the strings of the AddingTimesBottomScreen and MadhhabSelectionScreen route objects).

object AddingTimesDestination {
    const val route = "adding_times_bottom_screen"
}

object NotificationMadhhabSelectionDestination {
    const val route = "madhhab_selection_screen"
}
