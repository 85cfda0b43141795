/*
 * Renders the notification sounds list from an MVI content state and reports taps back through a
 * single SoundsEvent callback. The main composable draws each sound as a row inside a rounded
 * card. Each row gets a label with or without details, a bitmap leading icon, and a trailing
 * element chosen by that sound's playback state. Below the card, the overall load state adds a
 * retry prompt on failure or a loading caption while loading. A row tap sends the sound's id, and
 * the retry text sends a repeat event.
 */
package islam.galrivio.presentation.screen.notificationfeature.sounds.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import components.RoundedCard
import islam.islamapp.R
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.Content as ContentState
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.LoadFailure
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.LoadLoading
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.LoadSuccess
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.PlaybackInitial
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.Loading as PlaybackLoading
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.PlaybackSuccess
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.RepeatButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.SoundIdAction
import islam.galrivio.presentation.screen.notificationfeature.sounds.mvi.SoundsEvent
import app.content.BitmapContent as BitmapIcon
import app.content.OnlyLabel as TitleText
import app.content.OnlyLabel as TitleValueText
import app.content.TrailingComposable
import app.content.IconData as TrailingIcon
import listitemview.ListItemRow
import app.ui.theme.ThemeColorsDefaults.localThemeColors as LocalThemeColors
import app.ui.theme.LocalThemeHolder

/**
 * Lays out the sound rows first and the load-state feedback second, both inside one padded column,
 * so failure or loading text always appears under the list rather than replacing it.
 */
@Composable
internal fun DrawNotificationSoundsContent(
    data: ContentState,
    action: (SoundsEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RoundedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp),
            tint = LocalThemeColors.current.background,
            child = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Rows follow the list's order, and the divider is hidden only when index + 1
                    // equals data.sounds.size; with three sounds, indexes 0 and 1 get a divider
                    // and index 2 does not.
                    data.uiModel.sounds.forEachIndexed { index, sound ->
                        ListItemRow(
                            showDivider = index + 1 != data.sounds.size,
                            label =
                                if (sound.details != null) {
                                    // A non-null details value produces a label-and-value pair;
                                    // otherwise only the label is shown.
                                    TitleValueText(
                                        label = sound.label,
                                        value = sound.details
                                    )
                                } else {
                                    TitleText(
                                        label = sound.label,
                                    )
                                },
                            leading = BitmapIcon(sound.bitmap),
                            trailing =
                                when (val state = sound.playbackState) {
                                    is PlaybackInitial -> null
                                    is PlaybackLoading -> drawSelectedSoundsStateLoading(state.percent)
                                    is PlaybackSuccess -> drawSelectedSoundsStateSuccess()
                                    else -> null
                                },
                            onClick = {
                                action(SoundIdAction(sound.id))
                            },
                        )
                    }
                }
            },
        )
        // The three load states are matched against their singleton instances; success adds
        // nothing, so a loaded list shows only the card.
        when (data.uiModel.soundsState) {
            LoadFailure.INSTANCE -> {
                DrawSoundsStateFailure(action)
            }
            LoadLoading.INSTANCE -> {
                DrawSoundsStateLoading()
            }
            LoadSuccess.INSTANCE -> Unit
        }
    }
}

/**
 * Shows an error message with a tappable retry text underneath, separated by a 4dp gap. The retry
 * text is the only element here that dispatches an event.
 */
@Composable
private fun DrawSoundsStateFailure(action: (SoundsEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.msg_something_went_wrong),
            modifier = Modifier.fillMaxWidth(),
            style = LocalThemeHolder.localIcons.current.body.small,
            color = LocalThemeColors.current.onSecondaryContainer,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // wrapContentWidth keeps the clickable area to the text's own width instead of the full
        // row, and Role.Button exposes it to accessibility services as a button.
        Text(
            text = stringResource(R.string.str_repitative),
            modifier =
                Modifier.wrapContentWidth().clickable(role = Role.Button) {
                    action(RepeatButtonPressed.INSTANCE)
                },
            style = LocalThemeHolder.localIcons.current.label.medium,
            color = LocalThemeColors.current.accent,
        )
    }
}

/**
 * Shows a single small loading caption, padded to line up with the failure message above.
 */
@Composable
private fun DrawSoundsStateLoading() {
    Text(
        text = stringResource(R.string.str_loading),
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp),
        style = LocalThemeHolder.localIcons.current.body.small,
        color = LocalThemeColors.current.onSecondaryContainer,
    )
}

/**
 * Builds a trailing progress ring for a sound whose playback is loading. The ring is wrapped so it
 * keeps its 24dp size instead of being padded out to the minimum touch-target size.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun drawSelectedSoundsStateLoading(percent: Int): TrailingComposable {
    return TrailingComposable(
        child = {
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // Converts a 0–100 percent to the indicator's 0–1 fraction using float division;
                // for example, 45 becomes 0.45, where integer division would have given 0.
                CircularProgressIndicator(
                    progress = percent / 100.0f,
                    modifier = Modifier.size(24.dp),
                    color = LocalThemeColors.current.accent,
                    strokeWidth = 2.dp,
                    backgroundColor = LocalThemeColors.current.progressTrack,
                )
            }
        },
    )
}

/**
 * Builds the trailing tick icon for a sound whose playback succeeded, marking it as the selected
 * one, tinted with the accent color.
 */
@Composable
private fun drawSelectedSoundsStateSuccess(): TrailingIcon {
    return TrailingIcon(
        painter = painterResource(R.drawable.ic_tick),
        size = 16.dp,
        padding = 4.dp,
        tint = LocalThemeColors.current.accent,
    )
}
