/*
 * Builds a list-card row as a Column holding a Row of slots and an optional divider. Each slot
 * picks what to draw by checking the runtime subtype of its content. Leading or trailing content
 * of any other subtype draws nothing, and a label of another subtype shows an empty line. Colours
 * and text styles come from the theme's composition locals.
 */
package listitemview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.BitmapContent
import app.content.IconData
import app.content.IconRowCell
import app.content.OnlyLabel
import app.content.TrailingComposable
import app.content.TrailingContent
import app.content.WithCaption
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults
import components.AppDivider
import label.LabelContent
import row.LeadingContent

/**
 * One row of a list card: [leading] (an icon or a bitmap), [label] (with its value or caption),
 * then [trailing] (an icon or a composable). A tap runs [onClick]; a divider is drawn under the
 * row when [showDivider].
 */
@Composable
fun ListItemRow(
    label: LabelContent,
    leading: LeadingContent? = null,
    trailing: TrailingContent? = null,
    onClick: (() -> Unit)? = null,
    showDivider: Boolean = false
) {
    val colors = ThemeColorsDefaults.localThemeColors.current
    val typography = LocalTypographyHolder.localTypography.current
    // Clickable comes before padding, so the touch area and ripple cover the whole padded row;
    // without onClick the row takes no taps.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().then(clickModifier).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A leading icon falls back to no padding, 24 dp and the theme tint when its own
            // values are null; a bitmap is always 24 dp.
            when (leading) {
                is IconRowCell -> Icon(
                    painter = painterResource(leading.iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(leading.padding ?: 0.dp).size(leading.size ?: 24.dp),
                    tint = leading.iconTint ?: colors.iconTint
                )
                is BitmapContent -> Image(
                    bitmap = leading.bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            // The gap depends on leading being non-null, not on whether a subtype above drew
            // anything.
            if (leading != null) Spacer(Modifier.width(16.dp))
            // Weighted children are measured after the others, so the text column gets only the
            // width the value and trailing cell leave. A long label is then ellipsised instead of
            // pushing them out.
            Column(modifier = Modifier.weight(1f)) {
                val text = when (label) {
                    is OnlyLabel -> label.label
                    is WithCaption -> label.label
                    else -> ""
                }
                Text(text = text, color = colors.textPrimary, style = typography.body, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (label is WithCaption) {
                    // Unlike the label, the caption has no line limit and wraps.
                    Text(text = label.caption, color = colors.secondaryText, style = typography.caption)
                }
            }
            // Only an OnlyLabel carries a value, and a null value leaves no gap.
            val value = (label as? OnlyLabel)?.value
            if (value != null) {
                Text(
                    text = value,
                    modifier = Modifier.padding(start = 8.dp),
                    color = colors.secondaryText,
                    style = typography.body,
                    maxLines = 1
                )
            }
            when (trailing) {
                is IconData -> Icon(
                    painter = trailing.painter,
                    contentDescription = null,
                    modifier = Modifier.padding(trailing.padding ?: 0.dp).size(trailing.size ?: 24.dp),
                    tint = trailing.tint ?: colors.iconTint
                )
                is TrailingComposable -> trailing.child()
            }
        }
        // The divider sits outside the clickable Row and starts 16 dp in, matching the row's
        // horizontal padding.
        if (showDivider) AppDivider(modifier = Modifier.padding(start = 16.dp))
    }
}
