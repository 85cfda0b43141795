/*
 * Renders a clickable card that prompts the user to pick a location type, with the prompt text on
 * the left and a location pin icon on the right. The pin is drawn as inline content inside a
 * one-line Text, so its size follows the theme's medium body icon style rather than a fixed dp
 * value.
 */
package islam.galrivio.locationmap.presentation.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalThemeHolder
import app.ui.theme.ThemeColorsDefaults
import islam.islamapp.R

//region Select location-Type

@Composable
fun DrawIcon(

) {
    val annotatedText = buildAnnotatedString {
        append("")
        // The id passed here must match the key in the inlineContent map below, or Text has no
        // composable to put in this slot.
        appendInlineContent("inlineContent")
    }


    // The placeholder is sized to the font size of the icon style
    val inlineContent: Map<String, InlineTextContent> = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = LocalThemeHolder.localIcons.current.body.medium.fontSize,
                height = LocalThemeHolder.localIcons.current.body.medium.fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The actual drawing logic for the icon
            Icon(
                imageVector = Icons.Filled.LocationOn,
                contentDescription = "location"
            )
        }
    )

    // Use the Text composable with the annotated string and inlineContent
    Text(
        text = annotatedText,
        textAlign = TextAlign.Center,
        maxLines = 1,
        inlineContent = inlineContent,
        style = LocalThemeHolder.localIcons.current.body.medium
    )
}


/**
 * Each tap on the card calls the caller's onClick; the card holds no state of its own.
 */
@Composable
fun DrawLocationTypeManually(
    onClick: () -> Unit,
) {
    // The card is inset 16dp on each side and uses the theme's onSurface color as its background.
    DrawCardView(modifier = Modifier
        .padding(horizontal = 16.dp),
        backgroundColor = ThemeColorsDefaults.localThemeColors.current.onSurface,
        onClick = { onClick() },
        content = {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the icon be measured first and gives the text all remaining
                // width, so a long prompt cannot push the pin off the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.where_do_you_want_to_set_from),
                )
                DrawIcon()
            }
        })
}
