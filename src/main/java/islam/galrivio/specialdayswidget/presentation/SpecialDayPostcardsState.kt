/*
 * Holds the list of postcard URIs as a value that is also a WidgetAction.
 */
package islam.galrivio.specialdayswidget.presentation

class SpecialDayPostcardsState(
    val uris: List<String>
) : WidgetAction
