/*
 * Draws one service as a fixed-height clickable card whose color follows the system dark-theme
 * setting. An icon and a label are centered in a column inside it. The icon comes either from a
 * drawable resource or from a URL loaded asynchronously. Both icon paths use the same 28dp
 * white-tinted square, so cards line up.
 */
package islam.galrivio.services.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.net.Uri
import coil.compose.AsyncImage
import islam.islamapp.R.drawable as DrawableIds
import service.model.Icon
import service.model.ServiceUIModel as ServiceUiModel
import app.ui.theme.LocalTypographyHolder

@Composable
private fun Label(text: String) {
    // Long labels stop at two lines and end in an ellipsis.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTypographyHolder.localTypography.current.labelStyle,
    )
}

@Composable
private fun ResourceIcon(resourceId: Int?) {
    // With a null id the square is still drawn, but at alpha 0, so it keeps its 28dp slot and the
    // label sits at the same height as in cards with icons.
    Image(
        painter = painterResource(resourceId ?: DrawableIds.ic_square),
        contentDescription = null,
        modifier = Modifier
            .size(28.dp)
            .alpha(if (resourceId != null) 1f else 0f),
        colorFilter = ColorFilter.tint(Color.White),
    )
}

@Composable
private fun ResourceUrl(url: Uri) {
    // The same square shows while loading and on failure, so a slow or broken URL leaves a white
    // square rather than a gap.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .size(28.dp),
        placeholder = painterResource(DrawableIds.ic_square),
        error = painterResource(DrawableIds.ic_square),
        colorFilter = ColorFilter.tint(Color.White),
    )
}

@Composable
internal fun ServiceView(
    model: ServiceUiModel,
    onClick: () -> Unit,
) {
    // Follows the system setting, not any app-level theme choice.
    val color = if (isSystemInDarkTheme()) model.darkColor else model.lightColor
    // Padding comes before clip and clickable, so the 4dp margin lies outside the rounded 18dp
    // clip and does not take taps; of the 117dp height, 109dp is visible card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(117.dp)
            .padding(4.dp)
            .clip(RoundedCornerShape(18.dp))
            .clickable(
                role = Role.Button,
                onClick = onClick,
            ),
        colors = CardDefaults.cardColors(
            containerColor = color,
        ),
    ) {
        // weight(1f) makes the column fill the card's remaining height, so centering spans the
        // whole card body.
        Column(modifier = Modifier.fillMaxWidth().weight(1f).padding(14.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            when (val icon = model.icon) {
                is Icon.ResourceIcon -> ResourceIcon(icon.id)
                is Icon.UrlIcon -> ResourceUrl(icon.url)
            }
            Label(model.label)
        }
    }
}
