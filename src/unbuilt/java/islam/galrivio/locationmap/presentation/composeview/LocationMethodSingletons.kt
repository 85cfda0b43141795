package islam.galrivio.locationmap.presentation.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import islam.galrivio.locationmap.DrawableIds
import islam.galrivio.locationmap.StringIds
import app.ui.theme.ThemeColorsDefaults.localThemeColors

/**
 * Stores two composable lambdas. The first draws the manual location-method row: icon, label, then
 * a trailing element. The second draws an 18 dp done icon in the theme's scrim colour, taking a
 * String parameter.
 */
public object LocationMethodSingletons {
  internal val `lambda-1`: @Composable () -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth()
        .padding(16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      LocationIcon(DrawableIds.ic_location_manually)
      Spacer(modifier = Modifier.width(8.dp))
      // weight(1f) makes the row measure this label last, giving it only the space left after the
      // icon, spacer and trailing element. That pushes the trailing element to the row's end.
      LocationLabel(
        Modifier.weight(1f),
        StringIds.location_getting_method_manually
      )
      DrawIcon()
    }
  }

  /**
   * A null contentDescription makes accessibility services treat the icon as decorative. The tint
   * is read from the current theme at composition time.
   */
  internal val `lambda-2`: @Composable (String) -> Unit = {
    Icon(
      painter = painterResource(DrawableIds.ic_done_round),
      contentDescription = null,
      modifier = Modifier.size(18.dp),
      tint = localThemeColors.current.scrim
    )
  }
}
