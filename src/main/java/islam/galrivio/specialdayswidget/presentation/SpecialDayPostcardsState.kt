package islam.galrivio.specialdayswidget.presentation

/**
 * The postcards sheet, shown with these postcards.
 */
class SpecialDayPostcardsState(
    val uris: List<String>
) : PostcardsDialogState
