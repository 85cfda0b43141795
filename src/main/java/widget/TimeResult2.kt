package widget

/** A widget preview in the picker: the next-prayer widget or the prayers-and-next-prayer widget. */
sealed interface TimeResult2
