package islam.galrivio.locationmap.presentation.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import islam.galrivio.locationmap.DrawableIds
import islam.galrivio.locationmap.StringIds

/**
 * Stores one composable lambda that draws a full-width row with a location icon and the foreground
 * location-method label. Because the lambda is kept as an object property, every caller reuses the
 * same instance.
 */
public object LocationIconSingletons {
  /**
   * Padding comes after fillMaxWidth, so the 16 dp inset is applied inside the full width rather
   * than added to it.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Row(
      modifier = Modifier.fillMaxWidth()
        .padding(16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      LocationIcon(DrawableIds.ic_location_foreground)
      // This leaves a fixed 8 dp gap between the icon and the label.
      Spacer(modifier = Modifier.width(8.dp))
      // In a Row, fillMaxWidth here takes only the width left over after the padding, icon and
      // spacer.
      LocationLabel(
        Modifier.fillMaxWidth(),
        StringIds.location_getting_method_foreground
      )
    }
  }
}
