package topbaractions

/** What the leading button of a top bar does when tapped. */
sealed interface TopBarAction {
    val onClick: () -> Unit
}

/** Leaves the screen. */
class BackAction(override val onClick: () -> Unit) : TopBarAction

/** Goes back within the screen (for example to its first page). */
class ReturnAction(override val onClick: () -> Unit) : TopBarAction
