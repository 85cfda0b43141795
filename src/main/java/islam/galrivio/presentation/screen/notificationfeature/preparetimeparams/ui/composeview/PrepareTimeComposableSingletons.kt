/*
 * Holds two composable item lambdas, each drawing a 24 dp vertical spacer, which the prepare-time
 * sounds list uses as its first and last rows.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.composeview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PrepareTimeComposableSingletons {
    /**
     * As vals of an object, each lambda is created once and the same instance is passed on every
     * recomposition.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
    val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
