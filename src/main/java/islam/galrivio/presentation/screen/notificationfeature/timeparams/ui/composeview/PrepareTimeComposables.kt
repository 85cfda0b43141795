/*
 * Holds one lazy-list item lambda that draws a 24 dp vertical spacer, exposed under three internal
 * names.
 */
package islam.galrivio.presentation.screen.notificationfeature.timeparams.ui.composeview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PrepareTimeComposables {

    private val SPACER_24_DP: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * All three properties point to the same lambda object, not to separate copies.
     */
    internal val lambda1 = SPACER_24_DP

    internal val lambda2 = SPACER_24_DP

    internal val lambda3 = SPACER_24_DP
}
