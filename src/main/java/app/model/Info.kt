/*
 * Holds the info section's items as a single Section value.
 */
package app.model

data class Info(val info: List<SectionItem>) : Section
