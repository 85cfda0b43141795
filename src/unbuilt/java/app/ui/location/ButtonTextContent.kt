/*
 * Holds two fixed button label slots with centred text in the app text style: one in the theme
 * primary colour, one in white.
 */
package app.ui.location

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import islam.islamapp.R
import theme.LocalAppColors
import theme.LocalAppTypography

object ButtonTextContent {

  /**
   * The colour is read from LocalAppColors when composed, so a theme change recolours the label.
   */
  val textButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.allow_location_permission),
      color = LocalAppColors.current.primary,
      textAlign = TextAlign.Center,
      style = LocalAppTypography.current.textStyle,
    )
  }

  /**
   * Unlike ButtonLambda, this label sets no font family, so it uses the typography style's own
   * font.
   */
  val buttonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.ok),
      color = Color.White,
      textAlign = TextAlign.Center,
      style = LocalAppTypography.current.textStyle,
    )
  }
}
