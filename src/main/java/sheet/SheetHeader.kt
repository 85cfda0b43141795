package sheet

import app.search.ClickAction

/** The line above a bottom sheet's content: [title], and what a tap on it does. */
data class SheetHeader(val action: ClickAction, val title: String)
