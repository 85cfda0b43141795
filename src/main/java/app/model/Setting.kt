/*
 * Holds the settings section's items as a single Section value.
 */
package app.model

data class Setting(val settings: List<SectionItem>) : Section
