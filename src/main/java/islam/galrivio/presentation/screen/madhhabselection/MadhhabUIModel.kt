/*
 * Holds one selectable option for display, with a mutable selection flag.
 */
package islam.galrivio.presentation.screen.madhhabselection

data class MadhhabUIModel(
    val id: String,
    val label: String,
    val description: Int,
    var selected: Boolean
)
