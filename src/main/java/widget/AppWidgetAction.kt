package widget

/** The widget that the user pinned; sent back (serialized) in the pin callback's extras. */
enum class AppWidgetAction {
    NEXT_PRAYER, PRAYERS_AND_NEXT_PRAYER
}
