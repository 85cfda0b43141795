/*
 * Holds two lazy-list item bodies, each drawing an 8 dp vertical spacer; as object properties they
 * are built once and reused.
 */
package islam.galrivio.fastingtimeschedule.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FastingTimeScheduleComposables {
    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(8.dp))
    }
    val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
