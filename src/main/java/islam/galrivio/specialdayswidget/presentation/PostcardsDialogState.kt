package islam.galrivio.specialdayswidget.presentation

/** Whether the postcards sheet is shown: Hide, or a [SpecialDayPostcardsState] with the postcards to show. */
sealed interface PostcardsDialogState {
    object Hide : PostcardsDialogState
}
