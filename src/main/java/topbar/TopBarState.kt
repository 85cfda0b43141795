package topbar

import topbaractions.TopBarAction

/** What a screen's top bar shows: the navigation action in its leading slot, and a title. */
data class TopBarState(val navigationAction: TopBarAction?, val title: String?)
