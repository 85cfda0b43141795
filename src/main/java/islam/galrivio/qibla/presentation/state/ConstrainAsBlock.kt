/*
 * Shared constraint block that centers a ConstraintLayout child vertically within its parent.
 */
package islam.galrivio.qibla.presentation.state

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainAsBlock: ConstrainScope.() -> Unit = {
    linkTo(parent.top, parent.bottom)
}
