/*
 * Screen state carrying the madhhab rows once they have been built.
 */
package islam.galrivio.presentation.screen.madhhabselection

data class ContentState(val items: List<MadhhabUIModel>) : MadhhabSelectionState
