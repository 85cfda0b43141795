/*
 * Provides a pill-shaped button labelled with a string resource, and a column that stacks such
 * buttons near the top of a Box. Colours and text style come from composition locals, so both
 * follow whichever theme is provided above the call site.
 */
package islam.galrivio.locationmap.presentation.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalTypographyHolder.localTypography
import app.ui.theme.ThemeColorsDefaults.localThemeColors

@Composable
public fun DrawLocationButton(textRes: Int, onClick: () -> Unit) {
  // Compose limits corner radii to half the shape's smaller side, so a 100 dp radius on a short
  // button gives fully round ends.
  Surface(
    shape = RoundedCornerShape(100.dp),
    onClick = onClick,
    color = localThemeColors.current.secondary,
  ) {
    // The 16 dp and 8 dp padding sits inside the wrapped size, so the pill is the text plus that
    // inset. stringResource throws if textRes is not a valid string id.
    Text(
      modifier = Modifier.wrapContentSize()
        .padding(horizontal = 16.dp, vertical = 8.dp),
      color = localThemeColors.current.scrim,
      style = localTypography.current.buttonText,
      text = stringResource(textRes),
    )
  }
}

/**
 * The BoxScope receiver is what allows align(TopCenter); the buttons are centred and start 100 dp
 * below the parent's top.
 */
@Composable
public fun BoxScope.DrawLocationButtonContainer(content: @Composable () -> Unit) {
  // Arrangement.Top with no spacing places the buttons directly below one another, starting at the
  // 100 dp offset.
  Column(
    modifier = Modifier.wrapContentSize()
      .padding(top = 100.dp)
      .align(Alignment.TopCenter),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    content = {
      content()
    },
  )
}
