/*
 * Holds fixed composable slots for a special-days lazy list and its async image: two 16dp vertical
 * spacers for list items, and loading and error content for SubcomposeAsyncImage.
 */
package islam.galrivio.specialdayswidget.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

internal object SpecialDaysItemLambdas {
    /**
     * Same body as lambda2, but kept as a separate instance.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
    val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
    /**
     * The State.Loading argument is ignored, and lambda4 likewise ignores its State.Error.
     */
    val lambda3: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = {
        DrawLoadingState()
    }
    val lambda4: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = {
        DrawFailureState()
    }
}
