package app.search

/** A tap handler handed to a composable ([click]), with an optional second value. */
data class ClickAction(val click: () -> Unit, val second: Any? = null)
