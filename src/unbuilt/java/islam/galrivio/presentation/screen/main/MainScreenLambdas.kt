/*
 * Holds reusable composable spacer lambdas: two run inside lazy list items and add fixed 20dp or
 * 16dp vertical gaps, and two take a visibility flag.
 */
package islam.galrivio.presentation.screen.main

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MainScreenLambdas {

    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Emits nothing when visible is false, so no 16dp gap is added at all.
     */
    internal val lambda_3: @Composable (Boolean) -> Unit = { visible ->
        if (visible) Spacer(Modifier.height(16.dp))
    }

    internal val lambda_4: @Composable (Boolean) -> Unit = { visible ->
        if (visible) Spacer(Modifier.height(16.dp))
    }
}
