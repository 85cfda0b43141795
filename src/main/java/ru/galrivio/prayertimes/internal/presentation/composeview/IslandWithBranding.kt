/*
 * Draws a small pill-shaped badge with an optional icon followed by the installed application's
 * label. The Card supplies the container and content colors. The Card and the Row inside it both
 * wrap their content, so the badge is only as wide as the icon, the gap and the text.
 */
package ru.galrivio.prayertimes.internal.presentation.composeview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalThemeHolder.localIcons as LocalAppTypography
import ui.resolveTextStyle

@Composable
fun DrawIslandWithBranding(
    containerColor: Color,
    contentColor: Color,
    @DrawableRes iconRes: Int?
) {
    // Corners of 100 percent of the shorter side round the ends fully into a pill.
    Card(
        shape = RoundedCornerShape(100),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        modifier = Modifier
            .wrapContentSize()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp, vertical = 4.dp)
        ) {
            // The icon and its 4dp gap appear only when a resource id is given. The icon has no
            // content description, and its tint follows the card's contentColor.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // The application's label is shown as branding
            val context = LocalContext.current
            // The label is read from the application info through the package manager on each
            // composition, so it shows the app's localized label rather than a fixed string.
            val pm = context.packageManager
            val appName = context.applicationInfo.loadLabel(pm).toString()
            Text(
                text = appName,
                style = resolveTextStyle(LocalAppTypography.current.label.small)
            )
        }
    }
}
