package components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** [child] on a card of colour [tint] clipped to [shape]. */
@Composable
fun RoundedCard(modifier: Modifier = Modifier, shape: Shape, tint: Color, child: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = shape, color = tint, content = child)
}
