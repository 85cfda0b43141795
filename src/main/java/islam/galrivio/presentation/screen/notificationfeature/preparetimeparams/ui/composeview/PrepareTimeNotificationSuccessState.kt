/*
 * Draws the loaded prepare-time notification screen: a back toolbar above a full-size lazy list.
 * The list holds a 24 dp spacer, the notification sounds picker, and another spacer. The picker is
 * built from the state's timeName and param. User actions leave only through the single action
 * callback: back presses as BackButtonPressed, picker results wrapped in
 * GotNotificationSoundsResult.
 */
package islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.ui.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.ThemeColorsDefaults
import toolbar.DrawToolbar as ClickableTextButton
import islam.islamapp.R
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.BackButtonPressed
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.ContentState
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.GotNotificationSoundsResult
import islam.galrivio.presentation.screen.notificationfeature.preparetimeparams.mvi.PrepareTimeParamsEvent
import islam.galrivio.presentation.screen.notificationfeature.sounds.ui.DrawNotificationSounds
import notificationsounds.NotificationSoundsArgument

@Composable
internal fun DrawPrepareTimeNotificationSuccessState(
    state: ContentState,
    action: (PrepareTimeParamsEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The back press sends the shared BackButtonPressed instance, and the toolbar colour is
        // read from the current theme's background.
        ClickableTextButton(
            title = stringResource(R.string.clickable_back_title),
            backButtonPressAction = { action(BackButtonPressed.INSTANCE) },
            color = ThemeColorsDefaults.localThemeColors.current.background,
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = state.buildLazyColumnContent(action = action),
        )
    }
}

/**
 * Returns the list-building lambda instead of running it, so LazyColumn receives it as content and
 * it captures this state and action.
 */
private fun ContentState.buildLazyColumnContent(
    action: (PrepareTimeParamsEvent) -> Unit,
): LazyListScope.() -> Unit = {
    item(content = PrepareTimeComposableSingletons.lambda1)
    item {
        // isPrepare is fixed to true on this screen, while timeName and param come from the
        // current ContentState.
        val argument =
            NotificationSoundsArgument(
                timeName = timeName,
                isPrepare = true,
                param = param,
            )
        DrawNotificationSounds(
            argument = argument,
            result = { action(GotNotificationSoundsResult(it)) },
        )
    }
    item(content = PrepareTimeComposableSingletons.lambda2)
}
