package islam.galrivio.specialdayswidget.presentation

object PostcardsPressedAction : WidgetAction {
    // This label differs from the class name, so logs print this text instead.
    override fun toString(): String = "PressedOnPostcardsButton"
}
