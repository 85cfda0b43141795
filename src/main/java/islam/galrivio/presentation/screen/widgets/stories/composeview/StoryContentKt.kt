/*
 * Draws a story card: a bordered, rounded tile whose width comes from the story type, with an icon
 * and a close button along the top and a title with an optional subtitle below. DrawStory lays out
 * the card and reports taps through two callbacks, one for the card and one for the close button,
 * while the private CloseButton, Icon, Title and Subtitle composables each draw one part. Border
 * and icon colors switch between dark and light variants by the system theme, and the border turns
 * transparent once the story has been opened. A tap also plays a short shrink-and-restore
 * animation driven by a remembered Animatable.
 */
package islam.galrivio.presentation.screen.widgets.stories.composeview

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import islam.islamapp.R
import kotlinx.coroutines.launch
import app.story.StoryIcon
import app.story.StoryType
import app.story.StoryUiModel
import app.ui.theme.ShapeDefaults as AppShapes
import app.ui.theme.LocalTypographyHolder
import app.ui.theme.ThemeColorsDefaults.localThemeColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CloseButton(
    onClick: () -> Unit
) {
    // Turning off minimum interactive size enforcement lets the IconButton size itself to its icon
    // instead of being padded out to the minimum touch target, which keeps the top row compact.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        IconButton(
            onClick = { onClick() }
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null
            )
        }
    }
}

@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun DrawStory(
    story: StoryUiModel,
    pressedStory: () -> Unit,
    pressedCloseButton: () -> Unit
) {
    val interactionSource = MutableInteractionSource()
    val scope = rememberCoroutineScope()
    // Remembered so the current scale survives recomposition; the click handler animates it and
    // the scale modifier reads its value, starting at full size.
    val scale = remember { Animatable(1f) }

    // Inner card width. The Surface's 4dp padding on each side is added to it, so a Narrow story
    // measures 112dp and a Wide one 216dp, both above the Box's 104dp minimum.
    val width = when (story.type) {
        is StoryType.Wide -> 208.dp
        is StoryType.Narrow -> 104.dp
    }

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(min = 104.dp)
            .scale(scale.value)
            .border(
                width = 1.dp,
                color = if (story.wasOpened) {
                    // Opened stories get a transparent border, so only unopened ones show the
                    // colored outline.
                    Color.Transparent
                } else if (isSystemInDarkTheme()) {
                    story.storyBorderColor.colorDark
                } else {
                    story.storyBorderColor.colorLight
                },
                shape = AppShapes.fullRoundedShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    // Briefly shrinks the card as press feedback
                    scope.launch {
                        // Each step takes 100ms, so the feedback lasts about 200ms in total.
                        // pressedStory below runs at once and does not wait for the animation to
                        // finish.
                        scale.animateTo(0.9f, animationSpec = tween(100))
                        scale.animateTo(1f, animationSpec = tween(100))
                    }
                    pressedStory()
                }
            )
    ) {
        Surface(
            modifier = Modifier
                .fillMaxHeight()
                .padding(4.dp)
                .width(width),
            shape = RoundedCornerShape(16.dp),
            color = localThemeColors.current.surface,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The named argument selects the private Icon that takes a StoryIcon, not
                    // Material's Icon.
                    Icon(icon = story.icon)
                    CloseButton(onClick = { pressedCloseButton() })
                }
                Spacer(modifier = Modifier.height(10.dp))
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Title(titleRes = story.title)
                    Spacer(modifier = Modifier.height(2.dp))
                    // With a subtitle, the gap under the title becomes 4dp (two 2dp spacers).
                    // Without one, only the single 2dp spacer remains.
                    story.subtitle?.let { subtitle ->
                        Spacer(modifier = Modifier.height(2.dp))
                        Subtitle(text = subtitle)
                    }
                }
            }
        }
    }
}

@Composable
private fun Icon(
    icon: StoryIcon?
) {
    val isVisible = icon != null
    // painterResource needs a valid id even when icon is null, so a fallback drawable is loaded
    // and then hidden by the zero alpha below.
    val painter = painterResource(icon?.iconRes ?: R.drawable.ic_cat3)
    // A null tint falls back to the current content color at the current content alpha, the same
    // color an untinted Material Icon would get.
    val tint = icon?.let { if (isSystemInDarkTheme()) it.colorDark else it.colorLight }
    // A missing icon still takes its space but stays invisible
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .padding(2.dp)
            .alpha(if (isVisible) 1f else 0f),
        tint = tint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    )
}

@Composable
private fun Subtitle(
    text: String
) {
    // Long subtitles are cut to two lines and end with an ellipsis.
    Text(
        text = text,
        color = localThemeColors.current.onSecondaryContainer,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTypographyHolder.localTypography.current.subtitle
    )
}

@Composable
private fun Title(titleRes: Int) {
    // The title is resolved from a string resource id and cut to three lines. It keeps the theme's
    // title style except for a fixed 15sp font size.
    Text(
        text = stringResource(id = titleRes),
        color = localThemeColors.current.secondaryContainer,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = LocalTypographyHolder.localTypography.current.title.copy(fontSize = 15.sp)
    )
}
