package islam.galrivio.specialdayswidget.presentation

/** Sent on each resume of the screen; the view model then finds the nearest special day again. */
object ResumedAction : WidgetAction
