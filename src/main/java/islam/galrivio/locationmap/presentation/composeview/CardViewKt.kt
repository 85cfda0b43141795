/*
 * Wraps any composable content in a full-width Material card with 13 dp rounded corners and a
 * shadow from the given elevation. The card takes clicks only when a handler is passed.
 */
package islam.galrivio.locationmap.presentation.composeview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun DrawCardView(
  modifier: Modifier = Modifier,
  backgroundColor: Color,
  onClick: Function0<Unit>?,
  elevation: Dp = 0.dp,
  content: @Composable () -> Unit,
) {
  // One shape instance feeds both the clip and the card, so the clipped area and the drawn corners
  // always match.
  val shape: RoundedCornerShape = RoundedCornerShape(13.dp)

  // With a null onClick the clickable is disabled, so the card ignores taps and shows no ripple.
  // Because clip comes before clickable, a ripple stays inside the rounded corners.
  Card(
    modifier = modifier.fillMaxWidth()
      .clip(shape)
      .shadow(elevation)
      .clickable(
        enabled = onClick != null,
        onClick = { onClick?.invoke() },
      ),
    shape = shape,
    backgroundColor = backgroundColor,
    elevation = elevation,
  ) {
    content()
  }
}
