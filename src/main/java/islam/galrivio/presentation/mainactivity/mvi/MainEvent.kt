package islam.galrivio.presentation.mainactivity.mvi

/** What MainActivity tells MainViewModel. */
sealed interface MainEvent
