package islam.galrivio.manuallocationselection.presentation.mvi

/** Sent once when the view model starts, to log that the search was shown. */
data object ShowScreenAction : ScreenAction
