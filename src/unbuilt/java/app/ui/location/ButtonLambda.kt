/*
 * Holds a button label as a RowScope content slot: white, centred, sans-serif text taken from the
 * given string resource id.
 */
package app.ui.location

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import theme.LocalAppTypography

class ButtonLambda(val textResId: Int) {

  /**
   * The id is resolved at composition time, so the text follows the current locale and typography.
   */
  val content: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(textResId),
      color = Color.White,
      fontFamily = FontFamily.SansSerif,
      textAlign = TextAlign.Center,
      style = LocalAppTypography.current.textStyle,
    )
  }
}
