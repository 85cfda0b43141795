package islam.galrivio.presentation.mainactivity.mvi

/** What MainViewModel asks MainActivity to do. */
sealed interface MainAction
