/*
 * Draws a drawable resource as a fixed-size, untinted, decorative icon.
 */
package islam.galrivio.locationmap.presentation.composeview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The drawable [res] at 32 dp, in its own colours. */
@Composable
fun LocationIcon(@DrawableRes res: Int) {
    // Color.Unspecified as the tint keeps the drawable's own colours rather than a theme tint, and
    // the null description leaves the icon out of accessibility output.
    Icon(painterResource(res), contentDescription = null, modifier = Modifier.size(32.dp), tint = Color.Unspecified)
}
