package app.widget.util

/** The text with its first letter upper-cased. */
fun String.capitalized(): String = replaceFirstChar { it.titlecase() }
