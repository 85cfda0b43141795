package navigation

/** Where the onboarding location step sends the user next. */
sealed interface NavigationEvent

/** Onboarding is finished: the home screen (the screen also calls it NavigateToMain). */
data object NavigateToHome : NavigationEvent
