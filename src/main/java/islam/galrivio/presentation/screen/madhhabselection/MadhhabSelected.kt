/*
 * An event that carries a selected MadhhabUIModel as one kind of MadhhabEvent.
 */
package islam.galrivio.presentation.screen.madhhabselection

data class MadhhabSelected(
	val madhhab: MadhhabUIModel
) : MadhhabEvent
